package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.runtime.Composable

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
    onSwitchBudgetPlanLambda: ValidationCallback,
    onBudgetDetailLambda: ValidationCallback,
    onCreateBudgetPlanLambda: ValidationCallback,
    onBackNavigationLambda: ValidationCallback
): @Composable () -> Unit = {
    AvailableBudgetsScreen(
        showAvailableBudgets = showAvailableBudgets,
        showSharedBudgets = showSharedBudgets,
        budgetClickListener = budgetClickListener,
        budgets = budgets,
        sharedBudgets = sharedBudgets,
        onBudgetNavigationLambda = onBudgetNavigationLambda,
        onSwitchBudgetPlanLambda = onSwitchBudgetPlanLambda,
        onBudgetDetailLambda = onBudgetDetailLambda,
        onCreateBudgetPlanLambda = onCreateBudgetPlanLambda,
        onBackNavigationLambda = onBackNavigationLambda
    )
}
