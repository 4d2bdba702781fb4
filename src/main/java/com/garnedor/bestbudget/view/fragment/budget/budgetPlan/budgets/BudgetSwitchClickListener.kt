/*
 * Handles a tap on a budget in the chooser. It closes the chooser, shows the switch dialog with
 * the budget name highlighted, and then either makes the budget the default or switches to it,
 * depending on the view model's default-budget state.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.databinding.LayoutBudgetSwitchBinding
import com.garnedor.bestbudget.utils.SpannableUtil

class BudgetSwitchClickListener(
  val fragment: BudgetPlansFragment,
  val budget: Budget,
) : View.OnClickListener {
  override fun onClick(view: View) {
    val highlightTerms = arrayOfNulls<String>(1)
    val formatArgs = arrayOfNulls<Any>(1)
    fragment.dialog.dismiss()
    formatArgs[0] = budget.budgetName
    // The budget name fills the string's single format argument and is then highlighted wherever
    // it appears in the result.
    val message = fragment.getString(R.string.switching_to_budget, *formatArgs)
    highlightTerms[0] = budget.budgetName
    val highlighted = SpannableUtil.highlight(message, *highlightTerms)
    fragment.switchDialog.getBinding().switchLabel.text = highlighted
    fragment.switchDialog.show()
    // A null state value fails this check and takes the switch path.
    if (fragment.viewModel.isDefaultBudgetState.value == true) {
      // After the default is set, the switch dialog closes and the screen is popped.
      fragment.viewModel.setDefaultBudget(budget.budgetId, {
        fragment.switchDialog.dismiss()
        fragment.findNavController().navigateUp()
      })
    } else {
      fragment.viewModel.switchBudget(budget, BudgetPlansFragmentSwitchBudgetCallback(fragment))
    }
  }
}
