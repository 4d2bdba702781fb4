/*
 * Builds a composable lambda that renders AvailableBudgetsScreen. Each argument is forwarded to
 * the screen parameter of the same name, except that budgetClickListener becomes clickListener.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * The lambda captures these plain values when this function runs. To show new budgets or a new
 * refreshing state, a fresh lambda must be built; invoking the old one again renders the old
 * values.
 */
fun AvailableBudgetsScreenContent(
    isRefreshing: Boolean,
    showLogout: Boolean,
    budgetClickListener: BudgetClickListener,
    budgets: List<Budget>,
    sharedBudgets: List<Budget>,
    onTransferClick: BudgetIdNavigationLambda,
    onMenuClick: () -> Unit,
    onCreatePlanClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onBackClick: () -> Unit
): @Composable () -> Unit = {
    AvailableBudgetsScreen(
        isRefreshing = isRefreshing,
        showLogout = showLogout,
        clickListener = budgetClickListener,
        budgets = budgets,
        sharedBudgets = sharedBudgets,
        onTransferClick = onTransferClick,
        onCreatePlanClick = onCreatePlanClick,
        onLogoutClick = onLogoutClick,
        onBackClick = onBackClick,
        onMenuClick = onMenuClick
    )
}
