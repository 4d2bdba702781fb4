package com.garnedor.bestbudget.data.repository.profileRepo

/**
 * Resumes upsertFcmToken with tokenReq.
 */
suspend fun ProfileRepoImpl.upsertFcmTokenResume(tokenReq: String) {
    upsertFcmToken(tokenReq)
}
