/*
 * Contract for getting where device setup should go next, emitted as a flow of ApiState results.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.Flow

interface DeviceSetupRepository {
    suspend fun navigation(): Flow<ApiState<DeviceSetupNavigation>>
}
