package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.response.UserData

/**
 * Resumes the store of res through updateUserDataOnDataStore.
 */
private suspend fun ProfileRepoImpl.updateUserDataOnDataStoreResume(res: UserData) {
    updateUserDataOnDataStore(res)
}
