package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain

/** Where device setup goes next, from the backend's "deviceSetupNavigation" answer. */
enum class DeviceSetupNavigation {
    // DeviceSetupScreen picks its buttons by entry: register, restore, dashboard, or both.
    REGISTER_DEVICE,
    RESTORE_DEVICE,
    REDIRECT_TO_DASHBOARD,
    REGISTER_OR_RESTORE
}
