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
    // Single-slot arrays supply the vararg format argument and the highlight terms.
    val ss = arrayOfNulls<String>(1)
    val os = arrayOfNulls<Any>(1)
    fragment.dialog.dismiss()
    os[0] = budget.budgetName
    // The budget name fills the format argument and is then highlighted in the result.
    val string = fragment.getString(R.string.switching_to_budget, *os)
    ss[0] = budget.budgetName
    val string1 = SpannableUtil.highlight(string, *ss)
    fragment.switchDialog.getBinding().switchLabel.text = string1
    // The switch dialog stays open until the completion callback dismisses it.
    fragment.switchDialog.show()
    // A null state counts as false, so the budget is switched instead.
    if (fragment.viewModel.isDefaultBudgetState.value == true) {
      fragment.viewModel.setDefaultBudget(budget.budgetId, {
        fragment.switchDialog.dismiss()
        fragment.findNavController().navigateUp()
      })
    } else {
      fragment.viewModel.switchBudget(budget, BudgetPlansFragmentSwitchBudgetCallback(fragment))
    }
  }
}
