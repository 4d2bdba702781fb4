/*
 * Lists the actions the register-device screen sends to RegisterDeviceViewModel.onEvent.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

sealed interface RegisterDeviceUiEvent{
    data class DeviceNameChanged(val name: String): RegisterDeviceUiEvent
    /**
     * Carries only the model name, because the device name is read from the view model's stored
     * state.
     */
    data class RegisterDevice(
        val modelName: String
    ):RegisterDeviceUiEvent
}
