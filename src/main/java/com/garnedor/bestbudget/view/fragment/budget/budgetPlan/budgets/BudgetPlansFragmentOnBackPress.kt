/*
 * Enabled as soon as it is created. It navigates up unless the default-budget state is exactly
 * true, and in that case it finishes the hosting activity, so null also navigates up.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BudgetPlansFragmentOnBackPress(
    private val fragment: BudgetPlansFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when {
            fragment.viewModel.isDefaultBudgetState.value != true -> {
                fragment.findNavController().navigateUp()
            }

            else -> fragment.requireActivity().finish()
        }
    }
}
