/*
 * A zero-argument callable that runs one device-details action picked by an integer kind. Kinds 0,
 * 1 and 2 cast the target to an event handler and send it one event; every other kind casts the
 * target to a State holding an optional FocusRequester. The casts are unchecked, so the caller
 * must pair each kind with a matching target type.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

// kind picks the action: 0 ends the session, 1 saves the device name, 2 navigates up, anything else requests focus
class DeviceDetailsActions(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (DeviceDetailsUiEvent) -> Unit
                onEvent(DeviceDetailsUiEvent.EndSession)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (DeviceDetailsUiEvent) -> Unit
                onEvent(DeviceDetailsUiEvent.SaveDeviceName)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (DeviceDetailsUiEvent) -> Unit
                onEvent(DeviceDetailsUiEvent.NavigateUp)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val focusRequester = target as State<FocusRequester?>
                // If the State holds null, nothing happens and no focus is requested.
                focusRequester.value?.requestFocus()
            }
        }
    }
}
