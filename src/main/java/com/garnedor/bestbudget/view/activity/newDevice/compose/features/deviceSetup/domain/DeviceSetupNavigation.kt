package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain

/** Where device setup goes next, from the backend's "deviceSetupNavigation" answer. */
enum class DeviceSetupNavigation {
    // DeviceSetupScreen picks its buttons by ordinal: 0 register, 1 restore, 2 dashboard, 3 both.
    REGISTER_DEVICE,
    RESTORE_DEVICE,
    REDIRECT_TO_DASHBOARD,
    REGISTER_OR_RESTORE
}
