/*
 * Opens the ownership transfer screen from the budget plans screen and passes the chosen budget's
 * id in a bundle.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class BudgetIdNavigationLambda(
  val fragment: BudgetPlansFragment,
) : (String) -> Unit {
  override operator fun invoke(id: String) {
    val bundle = Bundle()
    bundle.putString("budgetId", id)
    // Passing null options and extras keeps the action's default navigation behaviour.
    fragment.findNavController().navigate(R.id.action_budgetPlansFragment_to_transferOwnership, bundle, null, null)
  }
}
