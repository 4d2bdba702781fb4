/*
 * Saves fcmToken to userDataStore under the key "FcmToken" only when the passed ApiState is a
 * Success.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState

private suspend fun <T> ProfileRepoImpl.saveFcmTokenOnSuccess(
    it: ApiState<T>,
    fcmToken: String
) {
    if (it is ApiState.Success) {
        userDataStore.saveString("FcmToken", fcmToken)
    }
}
