/*
 * State the fragment renders. The details screen shows only when device is non-null and isLoading
 * is false. navigateUp and logout drive LaunchedEffect navigation.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

data class DeviceDetailsUiState(
    val isLoading: Boolean,
    val navigateUp: Boolean,
    val device: DeviceDomain?,
    val initialName: String,
    val logout: Boolean,
    val error: String? = null
)
