/*
 * Adds one lazy-list item per budget group, each drawn by BudgetListGroupContent with the shared
 * selected id and click callback. Items are keyed by groupId, so two groups with the same id fail
 * when the list composes.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup

class BudgetGroupListContent(
    private val groups: List<BudgetGroup>,
    private val selectedId: String,
    private val onGroupClick: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        groups.forEach { group ->
            scope.item(key = group.groupId) {
                BudgetListGroupContent(group, selectedId, onGroupClick)
            }
        }
    }
}
