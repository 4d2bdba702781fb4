/*
 * These are the events the share-budget screen sends to its fragment. Only ChangeMemberStatus
 * carries data: a member id and that member's new access flag.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

sealed interface ShareBudgetUiEvent {
    data object NavigateBack : ShareBudgetUiEvent
    data object LoadMembers : ShareBudgetUiEvent
    data object SaveChanges : ShareBudgetUiEvent
    data object Cancel : ShareBudgetUiEvent
    data class ChangeMemberStatus(
        val userId: String,
        val hasAccess: Boolean
    ) : ShareBudgetUiEvent
}
