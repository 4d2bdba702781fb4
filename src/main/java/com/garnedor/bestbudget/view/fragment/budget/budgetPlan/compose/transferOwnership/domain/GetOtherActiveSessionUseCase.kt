/*
 * Narrows a stream of active device sessions to the devices other than the one running the app,
 * rebuilding each success and error state as it goes.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.extensions.deviceId
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class GetOtherActiveSessionUseCase {
    // Drops the current device from the active sessions and passes errors through.
    operator fun invoke(activeSessions: Flow<ApiState<List<DeviceDomain>>>): Flow<ApiState<List<DeviceDomain>>> {
        return activeSessions.transform { state ->
            if (state is ApiState.Success) {
                // A list holding only this device still emits, as an empty Success.
                val filtered = state.data.filter { it.deviceId != ApplicationData.getApplicationContext().deviceId() }
                emit(ApiState.Success(filtered))
            }
            // Only the message carries over; states neither Success nor Error emit nothing.
            if (state is ApiState.Error) {
                emit(ApiState.Error(state.message))
            }
        }
    }
}
