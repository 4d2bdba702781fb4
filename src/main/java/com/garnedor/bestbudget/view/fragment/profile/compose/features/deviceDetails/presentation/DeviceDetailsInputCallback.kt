package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * One callback for three inputs, picked by type. 0 stores FocusState.hasFocus, 1 stores a
 * FocusRequester, and any other value sends the text as UpdateDeviceName. target and p1 must
 * match type, or the casts throw.
 */
class DeviceDetailsInputCallback<T : Any?>(
    private val target: Any?,
    private val type: Int,
) : (T?) -> Unit {
    override fun invoke(p1: T?) {
        when (type) {
            0 -> {
                val isFocusedState = target as MutableState<Boolean>
                isFocusedState.value = (p1 as FocusState).hasFocus
            }
            1 -> {
                val focusRequesterState = target as MutableState<FocusRequester>
                focusRequesterState.value = (p1 as FocusRequester)
            }
            else -> {
                val onEvent = target as (DeviceDetailsUiEvent) -> Unit
                onEvent(DeviceDetailsUiEvent.UpdateDeviceName(p1 as String))
            }
        }
    }
}
