/*
 * Callback that asks the fragment's view model to allocate this amount, sent as its string form,
 * and passes fragment::navigateUp as the action for that call.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

class AllocateBudgetAction(val fragment: CategoryDetails, val amount: Double) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.allocateBudgetByCategory(
            amount.toString(),
            action = fragment::navigateUp
        )
    }
}
