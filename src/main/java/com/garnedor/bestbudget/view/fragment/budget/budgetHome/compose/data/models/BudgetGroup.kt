/*
 * A group of BudgetCategory rows with its totals; every field has a default, so BudgetGroup()
 * gives an empty, expanded group.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models

import androidx.annotation.Keep

@Keep
data class BudgetGroup(
    val groupId: String = "",
    val groupName: String = "",
    val allocatedAmount: Double = 0.0,
    val availableAmount: Double = 0.0,
    val categories: List<BudgetCategory> = listOf(),
    val isExpanded: Boolean = true,
    val recompose: Boolean = true
)
