/*
 * Maps an integer kind to a screen event: 0 sends Cancel, 1 sends SaveChanges, and any other
 * value, such as 2 or -1, sends NavigateBack.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

class ShareBudgetActionHandler(
    private val onEvent: (ShareBudgetUiEvent) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(ShareBudgetUiEvent.Cancel)
            1 -> onEvent(ShareBudgetUiEvent.SaveChanges)
            else -> onEvent(ShareBudgetUiEvent.NavigateBack)
        }
    }
}
