/*
 * Called as a no-argument function, this picks an action by kind: 0 returns a new bottom sheet, 1
 * refreshes the fragment's calendar, and any other kind dismisses the allocation overview sheet
 * and reloads the category groups.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.databinding.LayoutAllocateByBinding
import com.garnedor.bestbudget.dialog.BottomSheet

class BudgetFragmentAction(val fragment: BudgetFragment, val kind: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Builds the allocation overview sheet
            0 -> BottomSheet.create(fragment.attachedContext, true, LayoutAllocateByBinding::inflate)
            1 -> {
                fragment.updateCalendar()
                Unit
            }
            else -> {
                fragment.allocationOverviewSheet.value.dismiss()
                fragment.viewModel.getCategoryGroupByDate()
                Unit
            }
        }
    }

}
