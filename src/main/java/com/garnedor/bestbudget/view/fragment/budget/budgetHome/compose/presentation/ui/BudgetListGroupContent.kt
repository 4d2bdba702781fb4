package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.BudgetGroupItem

/** A group of the month whose header reports a tap by the group's id. */
@Composable
fun BudgetListGroupContent(group: BudgetGroup, selectedId: String, onGroupClick: (String) -> Unit) =
    BudgetGroupItem(selectedId, {}, group, Modifier.clickable { onGroupClick(group.groupId) })
