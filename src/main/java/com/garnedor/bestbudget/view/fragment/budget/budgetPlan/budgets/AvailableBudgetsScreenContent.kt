package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * Returns a composable that forwards every argument unchanged to AvailableBudgetsScreen. Nothing
 * renders until the returned lambda runs inside a composition. The arguments are captured when
 * this is called, so new values need a new lambda.
 */
fun AvailableBudgetsScreenContent(
    showAvailableBudgets: Boolean,
    showSharedBudgets: Boolean,
    budgetClickListener: BudgetClickListener,
    budgets: List<Budget>,
    sharedBudgets: List<Budget>,
    onBudgetNavigationLambda: BudgetIdNavigationLambda,
    onSwitchBudgetPlanLambda: () -> Unit,
    onBudgetDetailLambda: () -> Unit,
    onCreateBudgetPlanLambda: () -> Unit,
    onBackNavigationLambda: () -> Unit
): @Composable () -> Unit = {
    AvailableBudgetsScreen(
        showAvailable = showAvailableBudgets,
        showShared = showSharedBudgets,
        clickListener = budgetClickListener,
        budgets = budgets,
        sharedBudgets = sharedBudgets,
        onSwitchClick = onBudgetNavigationLambda,
        onDetailClick = onBudgetDetailLambda,
        onCreateClick = onCreateBudgetPlanLambda,
        onBackClick = onBackNavigationLambda,
        onMenuClick = onSwitchBudgetPlanLambda
    )
}
