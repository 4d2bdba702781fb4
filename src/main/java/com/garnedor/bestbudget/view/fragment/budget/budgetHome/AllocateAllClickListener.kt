/*
 * Handles a click by asking for confirmation first; only the dialog's confirm path,
 * ConfirmGlobalAllocateAction, passes the captured stats list on to the view model's
 * globalAllocation.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import android.view.View
import com.garnedor.bestbudget.data.model.response.AllocationStats

class AllocateAllClickListener(val fragment: BudgetFragment, val statsList: List<AllocationStats>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showConfirmDialog(
            "Are you sure you want to allocate to all categories at once?",
            "Allocate",
            "Allocate Globally",
            "Cancel",
            onConfirmListener = ConfirmGlobalAllocateAction(fragment,statsList)
        )
    }
}
