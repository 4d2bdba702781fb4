/*
 * Runs one action on a shared MutableState chosen by actionType. Codes 0–2 require a
 * FocusRequester in the state, and 7–8 require a Boolean. Code 3 sets true, and every other code
 * sets false.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class StateAction(
    private val state: MutableState<Any>,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0, 1, 2 -> (state.value as FocusRequester).requestFocus()
            3 -> state.value = true
            4 -> state.value = false
            5, 6 -> state.value = false
            7, 8 -> state.value = !(state.value as Boolean)
            else -> state.value = false
        }
    }
}
