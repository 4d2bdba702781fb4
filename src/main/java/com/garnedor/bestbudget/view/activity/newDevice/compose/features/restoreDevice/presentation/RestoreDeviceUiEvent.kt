/*
 * Sealed set of actions the restore-device screen can raise, so a when over them is exhaustive;
 * only three carry data: the device, the code, and the dialog flag.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

sealed interface RestoreDeviceUiEvent {
    data class OnDeviceSelected(val device: DeviceDomain) : RestoreDeviceUiEvent
    data object ConfirmDevice : RestoreDeviceUiEvent
    data object GenerateOtp : RestoreDeviceUiEvent
    /**
     * isShowing defaults to false, so an instance built with no argument carries false.
     */
    data class ShowEmailVerificationDialog(val isShowing: Boolean = false) : RestoreDeviceUiEvent
    data object StartTimer : RestoreDeviceUiEvent
    data object StopTimer : RestoreDeviceUiEvent
    data object VerifyOtp : RestoreDeviceUiEvent
    data class OtpChanged(val otp: String) : RestoreDeviceUiEvent
}
