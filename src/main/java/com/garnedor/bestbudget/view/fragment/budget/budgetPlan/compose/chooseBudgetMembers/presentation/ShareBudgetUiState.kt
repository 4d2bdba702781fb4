/*
 * An immutable snapshot of the member-sharing screen that is replaced whole through copy; success
 * is typed Nothing?, so it can only ever hold null.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile

data class ShareBudgetUiState(
    val budgetId: String?,
    val budgetProfile: BudgetProfile,
    val navigateBack: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val success: Nothing? = null,
    val saveSelection: List<String>,
    val checkedState: List<String>?,
    val saveAndNavigate: Boolean,
    val isOwnerBrowsing: Boolean
)
