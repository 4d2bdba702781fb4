package com.garnedor.bestbudget.data.repository.profileRepo

import android.util.Log
import com.garnedor.bestbudget.data.model.response.UserData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each parsed UserData for as long as the stored value is observed.
 */
suspend fun FlowCollector<UserData?>.emitUserDataFromStore(profileRepo: ProfileRepoImpl) {
    try {
        profileRepo.userDataStore.getStringFlow("userData")
            .also {
                it.collect(
                    UserDataFlowCollector(this)
                )
            }
    } catch (e: java.lang.Exception) {
        // Any failure ends collection; it is logged and passed on to the caller.
        Log.e("USER DATA FLOW EXCEPTION", e.message.toString())
        throw e

    }

}
