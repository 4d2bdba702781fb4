package com.garnedor.bestbudget.data.repository.profileRepo

import kotlinx.coroutines.flow.first

/**
 * Reads only the first value from getUserDataFromDataStore. Returns null when that value is null.
 */
internal suspend fun ProfileRepoImpl.loadEmail(): String? {
    val result = this.getUserDataFromDataStore().first()
    return result?.email
}
