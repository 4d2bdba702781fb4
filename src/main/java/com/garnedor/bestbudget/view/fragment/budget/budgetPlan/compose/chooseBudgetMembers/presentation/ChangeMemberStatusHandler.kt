/*
 * Wraps a member-access change as a ChangeMemberStatus event and forwards it to the supplied
 * onEvent callback.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

class ChangeMemberStatusHandler(private val onEvent: (ShareBudgetUiEvent) -> Unit) : (String, Boolean) -> Unit {
    override fun invoke(memberId: String, hasAccess: Boolean) {
        onEvent(ShareBudgetUiEvent.ChangeMemberStatus(memberId, hasAccess))
    }
}
