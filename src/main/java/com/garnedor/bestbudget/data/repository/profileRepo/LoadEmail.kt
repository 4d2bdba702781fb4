package com.garnedor.bestbudget.data.repository.profileRepo

import kotlinx.coroutines.flow.first

/**
 * Reads only the first value from observeDeleteStatus. Returns null when that value is null.
 */
internal suspend fun ProfileRepoImpl.loadEmail(): String? {
    val result = this.observeDeleteStatus().first()
    return result?.email
}
