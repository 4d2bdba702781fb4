package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.data.model.budget.Budget

/** The key of each budget row: [keySelector] of the plan (NavTransitionLambda 25 "own-<id>", 26 "shared-<id>"). */
class BudgetListKey(private val keySelector: (Any?) -> Any?, private val plans: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(plans[index])!!
}

/** The content type of each budget row: none, as `items(list)` gives. */
class BudgetListContentType(private val plans: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        plans[index]
        return null
    }
}

/** One budget row of the list sections; a tap switches to the plan, its menu opens the plan's transfer (by its id) or settings. */
fun BudgetListItem(
    plans: List<*>,
    navigateTo: BudgetIdNavigationLambda?,
    clickListener: BudgetClickListener,
    showOwner: Boolean
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val plan = plans[index] as Budget
    BudgetItem(
        showOwner = showOwner,
        budget = plan,
        onSwitch = { clickListener.onSwitchRequested(plan) },
        onSettingsClick = { clickListener.onOpenBudget(plan) },
        onTransferClick = { navigateTo?.invoke(plan.budgetId) }
    )
}
