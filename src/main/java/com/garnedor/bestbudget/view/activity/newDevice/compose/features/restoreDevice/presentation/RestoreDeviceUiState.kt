package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarAction

/**
 * The defaults are the screen before the device list has loaded; selectedDevice, error and
 * snackbarAction are null when absent.
 */
data class RestoreDeviceUiState(
    val devices: List<DeviceDomain> = emptyList(),
    val selectedDevice: DeviceDomain? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val emailVerificationState: EmailVerificationState = EmailVerificationState(),
    val snackbarAction: SnackbarAction? = null,
    val otp: String = "",
    val navigateToDashboard : Boolean = false
)
