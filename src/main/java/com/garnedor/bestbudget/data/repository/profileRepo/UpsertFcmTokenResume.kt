package com.garnedor.bestbudget.data.repository.profileRepo

/**
 * Calls upsertFcmToken with null, so it can resume without a token argument.
 */
suspend fun ProfileRepoImpl.upsertFcmTokenResume() {
    upsertFcmToken(null)
}
