package com.garnedor.bestbudget.data.repository.profileRepo

/**
 * Calls updateUserDataOnDataStore with null, so it can resume without an argument.
 */
private suspend fun ProfileRepoImpl.updateUserDataOnDataStoreResume() {
    updateUserDataOnDataStore(null)
}
