/*
 * Inflates the loading layout used for switchDialog by delegating to the generated binding's
 * inflate function.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.LayoutBudgetSwitchBinding

internal object BudgetPlansFragmentLoadingSwitchInflater :
    (LayoutInflater) -> LayoutBudgetSwitchBinding by LayoutBudgetSwitchBinding::inflate
