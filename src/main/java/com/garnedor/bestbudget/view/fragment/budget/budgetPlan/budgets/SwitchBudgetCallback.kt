/*
 * Declares a member-less interface; implementing it adds no methods.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

interface SwitchBudgetCallback
