/*
 * Implements SwitchBudgetCallback for the fragment it holds and declares no members of its own.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

class BudgetPlansFragmentSwitchBudgetCallback(
    val fragment: BudgetPlansFragment
) : SwitchBudgetCallback
