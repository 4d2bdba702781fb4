/*
 * Screen state for device setup: loading flag, navigation target, optional error text and the
 * message to show.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupNavigation

data class DeviceSetupUiState(
    val isLoading: Boolean,
    val navigation: DeviceSetupNavigation,
    val error: String?,
    val message: DeviceSetupMessage
)
