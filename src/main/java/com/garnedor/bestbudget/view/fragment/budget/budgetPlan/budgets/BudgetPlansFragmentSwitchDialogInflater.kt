/*
 * Inflates the generic alert layout used for the switch confirmation dialog by delegating to the
 * generated binding's inflate function.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding

internal object BudgetPlansFragmentSwitchDialogInflater :
    (LayoutInflater) -> DialogGenericAlertBinding by DialogGenericAlertBinding::inflate
