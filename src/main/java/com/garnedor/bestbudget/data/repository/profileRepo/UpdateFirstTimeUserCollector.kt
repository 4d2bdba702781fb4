package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserDataModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each local user with the first-time flag cleared and passes it on as a Success, as
 * emitFirstTimeUserState does for the server's answer. A null value is skipped.
 */
class UpdateFirstTimeUserCollector(
    private val downstream: FlowCollector<ApiState<UserDataModel>>,
    private val repository: ProfileRepoImpl
) : FlowCollector<UserDataModel?> {

    override suspend fun emit(value: UserDataModel?) {
        value ?: return
        value.user?.let { repository.updateUserDataOnDataStore(it.copy(isFirstTimeUser = false)) }
        downstream.emit(ApiState.Success(value))
    }
}
