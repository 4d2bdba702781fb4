package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain

/** Where device setup goes next, from the backend's "deviceSetupNavigation" answer. */
enum class DeviceSetupNavigation {
    REDIRECT_TO_DASHBOARD,
    REGISTER_DEVICE,
    RESTORE_DEVICE,
    REGISTER_OR_RESTORE
}
