/*
 * Click listener that only dismisses the fragment's dialog and ignores the clicked view.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.view.View

class DismissDialogClickListener(
  val fragment: BudgetPlansFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.dialog.dismiss()
  }
}
