/*
 * Holds a group's name, budgeted and spent totals and layout weight; its composable invoke passes
 * them positionally to GroupHeader.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.runtime.Composable

class GroupItemBudgetComposable(
        val groupName: String,
        val budgeted: Double,
        val spent: Double,
        val weight: Float
    ) {
    @Composable
    fun invoke() = GroupHeader(groupName, budgeted, spent, weight)
}
