/*
 * Holds the register-device screen state that RegisterDeviceViewModel publishes through a
 * StateFlow.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

data class RegisterDeviceUiState(
    val deviceName: String,
    val navigateToDashboard:Boolean,
    val isLoading:Boolean,
    val error: String?,
)
