/*
 * Holds the active-devices screen's loading flag and device list as a value. Equality, hashing and
 * the text form all cover both fields, and copy builds a new state that changes only the arguments
 * passed.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

class ActiveDevicesUiState(
    val isLoading: Boolean,
    val devices: List<DeviceDomain>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActiveDevicesUiState) return false

        return isLoading == other.isLoading && devices == other.devices
    }

    /**
     * Combines the two field hashes with the multiplier 31, so states that are equal under equals
     * also hash the same.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + devices.hashCode()
        return result
    }

    /** A copy with some fields changed, under the names the view model uses. */
    fun copy(loading: Boolean = isLoading, devices: List<DeviceDomain> = this.devices) = ActiveDevicesUiState(loading, devices)

    override fun toString(): String {
        return "ActiveDevicesUiState(isLoading=$isLoading, devices=$devices)"
    }
}
