/*
 * Callbacks from a budget list: one asks to switch to a budget, one opens it.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import com.garnedor.bestbudget.data.model.budget.Budget

interface BudgetClickListener {
    fun onSwitchRequested(budget: Budget)
    fun onOpenBudget(budget: Budget)
}
