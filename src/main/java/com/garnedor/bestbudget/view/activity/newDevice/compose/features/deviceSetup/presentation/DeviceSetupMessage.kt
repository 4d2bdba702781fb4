/*
 * Fixed title and description texts for the device setup screen, one object per case: adding a new
 * device, having to restore after reaching the device limit, or choosing between the two.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation

/**
 * Sealed, so a when over these messages covers every case without an else branch.
 */
sealed class DeviceSetupMessage(
    val title: String,
    val description: String
) {
    data object RegisterDevice : DeviceSetupMessage(
        title = "Ready to set up your new device?",
        description = "Get started with Best Budget on this device. Simply tap 'Set as New Device' to add this device to your account and begin the setup process."
    )

    /**
     * The limit of 4 is written into this text and RegisterOrRestore's text, so both strings must
     * change together.
     */
    data object RestoreDevice : DeviceSetupMessage(
        title = "Maximum Devices Reached!",
        description = "You've connected the maximum of 4 devices to your account. To add a new device, you'll need to restore your data to one of your existing devices."
    )

    data object RegisterOrRestore : DeviceSetupMessage(
        title = "How would you like to setup your account?",
        description = "You can add up to 4 devices to your account. Choose to set up this device as new or restore your data from a previously connected device"
    )
}
