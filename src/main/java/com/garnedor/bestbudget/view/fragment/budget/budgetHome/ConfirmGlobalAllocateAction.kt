package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.data.model.response.AllocationStats

class ConfirmGlobalAllocateAction(val fragment: BudgetFragment, val statsList: List<AllocationStats>) :
    () -> Unit {
    /**
     * This runs once the dialog is confirmed. Results go to BudgetFragmentAction with kind 2.
     */
    override fun invoke() {
        fragment.viewModel
            .globalAllocation(statsList, BudgetFragmentAction(fragment, 2))
    }
}
