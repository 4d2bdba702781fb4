package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.runtime.MutableState

/**
 * A helper class with the primary purpose of handling the triggering of lambda types
 *
 */
class PopupExpandedToggleAction(
    private val popupExpandedState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 0 flips the popup open or closed; any other kind only closes it, so repeating that call
     * leaves it closed.
     */
    override fun invoke() {
        when (kind) {
            0 -> popupExpandedState.value = !popupExpandedState.value
            else -> popupExpandedState.value = false
        }
    }
}
