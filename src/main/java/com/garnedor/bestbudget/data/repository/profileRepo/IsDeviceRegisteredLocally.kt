package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.utils.extensions.orFalse
import kotlinx.coroutines.flow.firstOrNull

/**
 * Checks if the current device is locally marked as "selected" or registered in DataStore.
 *
 * @param repo The repository instance used to access DataStore.
 * @return true if the 'isDeviceSelected' flag is set to true.
 */
internal suspend fun isDeviceRegisteredLocally(repo: ProfileRepoImpl): Boolean{
    // firstOrNull gives null when the flow ends without a value, and orFalse turns that null, like
    // a missing key, into false.
    return repo.userDataStore.getBooleanFlow("isDeviceSelected").firstOrNull().orFalse()
}
