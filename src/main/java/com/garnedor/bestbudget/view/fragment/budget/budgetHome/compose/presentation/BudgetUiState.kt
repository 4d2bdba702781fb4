/*
 * Holds one snapshot of the budget screen's state: its groups, over-spent count, amount available
 * to budget, loading and refresh flags, navigation targets and focused category; since every field
 * is a val, any change needs a new instance.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup

data class BudgetUiState(
    val isLoading: Boolean,
    val groups: List<BudgetGroup>,
    val overSpentCount: Int,
    val navigateToCategory: CategoryData?,
    val navigateToOverSpentScreen: Boolean,
    val allocateGlobally: Boolean,
    val availToBudget: Double,
    val isRefreshing: Boolean,
    val focusCategory: String?
) {

}
