/*
 * Adapts a one-argument callback so that each call both reaches the callback and writes a shared
 * MutableState, with kind choosing the argument type and the order of the two steps.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.garnedor.bestbudget.view.activity.subscription.subscribe.isYearly

class FocusAndInputHandler(
    private val callback: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                callback(p1 as String)
                state.value = p1
            }
            // Kind 1 passes the FocusState itself before storing isFocused, while the else branch
            // stores first and passes only the Boolean.
            1 -> {
                callback(p1 as FocusState)
                state.value = (p1).isFocused
            }
            // Ignores p1; writes the negation of isYearly(state), then calls back with isYearly
            // read after that write.
            2 -> {
                state.value = !isYearly(state)
                callback(isYearly(state))
            }
            else -> {
                state.value = (p1 as FocusState).isFocused
                callback((p1).isFocused)
            }
        }
    }
}
