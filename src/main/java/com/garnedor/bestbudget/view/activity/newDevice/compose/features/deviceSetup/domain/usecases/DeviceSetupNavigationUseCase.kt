/*
 * Wraps the repository's navigation flow so that a successful redirect-to-dashboard result also
 * triggers local device registration, without altering any value the flow emits.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupNavigation
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupRepository
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class DeviceSetupNavigationUseCase(
    private val deviceSetupRepository: DeviceSetupRepository,
    private val registerDeviceLocallyUseCase: RegisterDeviceLocallyUseCase
) {
    /**
     * onEach runs the check before passing each value on, so collectors see the redirect only
     * after registration returns; nothing runs until the flow is collected.
     */
    suspend operator fun invoke(): Flow<ApiState<DeviceSetupNavigation>> =
        deviceSetupRepository.navigation().onEach { result ->
            // A device sent straight to the dashboard is already known, so record it locally.
            if (result is ApiState.Success && result.data == DeviceSetupNavigation.REDIRECT_TO_DASHBOARD) {
                // Runs once per matching emission, and any exception it throws propagates to the
                // flow's collector.
                registerDeviceLocallyUseCase()
            }
        }
}
