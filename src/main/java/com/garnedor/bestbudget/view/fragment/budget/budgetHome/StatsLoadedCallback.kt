/*
 * Casts an untyped load result to a stats list and binds it, with title and amount, into the
 * allocation overview sheet; non-lists throw ClassCastException.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.data.model.response.AllocationStats

class StatsLoadedCallback(
    val fragment: BudgetFragment, val title: String,
    val amount: Double,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val statsList: List<AllocationStats> = p1 as List<AllocationStats>
        fragment.allocationOverviewSheet.value.withBinding(
            AllocateSheetBinder(statsList, fragment, title, amount),
        )
    }
}
