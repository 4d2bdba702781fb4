/*
 * Wraps two callbacks so that a single call runs the primary action first and then the dismiss
 * request.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

class ActionThenDismissLambda(
  val primaryAction: () -> Unit,
  val onDismissRequest: () -> Unit,
  val variant: Int,
) : () -> Unit {
  override operator fun invoke() {
    primaryAction()
    onDismissRequest()
  }
}
