/*
 * Actions the fragment and details screen send to DeviceDetailsVM: handing over the parceled
 * device, going back, editing and saving the name, and ending the session.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

sealed interface DeviceDetailsUiEvent {
    data class ParcelDevice(val device: DeviceDomain) : DeviceDetailsUiEvent

    data object NavigateUp : DeviceDetailsUiEvent

    data object SaveDeviceName: DeviceDetailsUiEvent

    data class UpdateDeviceName(val name: String) : DeviceDetailsUiEvent

    data object EndSession: DeviceDetailsUiEvent
}
