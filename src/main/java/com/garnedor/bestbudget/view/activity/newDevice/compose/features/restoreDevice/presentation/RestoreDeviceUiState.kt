package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarAction

/**
 * Nothing has a default, so every field must be given when building it; selectedDevice, error and
 * snackbarAction are null when absent.
 */
data class RestoreDeviceUiState(
    val devices: List<DeviceDomain>,
    val selectedDevice: DeviceDomain?,
    val isLoading: Boolean,
    val error: String?,
    val emailVerificationState: EmailVerificationState,
    val snackbarAction: SnackbarAction?,
    val otp: String,
    val navigateToDashboard : Boolean
)
