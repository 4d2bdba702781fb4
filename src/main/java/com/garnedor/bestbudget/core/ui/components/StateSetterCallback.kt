/*
 * Writes one incoming value into a MutableState, with kind choosing how p1 is read: kind 3 stores
 * it as a String, kinds 5 and 6 as a Boolean, and every other kind, including unknown values,
 * stores FocusState.isFocused.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StateSetterCallback(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {

        // A p1 of the wrong type for its kind throws ClassCastException before the state changes.
        when (kind) {
            0 -> {
            state.value = (p1 as FocusState).isFocused
            }
            1 -> {
             state.value = (p1 as FocusState).isFocused
            }
            2 -> {
               state.value = (p1 as FocusState).isFocused
            }
            3 -> {
             state.value = p1 as String
            }
            4 -> {
                state.value = (p1 as FocusState).isFocused
            }
            5 -> {
             state.value = p1 as Boolean
            }
            6 -> {
             state.value = p1 as Boolean
            }
            else -> {
                state.value = (p1 as FocusState).isFocused
            }
        }

    }
}
