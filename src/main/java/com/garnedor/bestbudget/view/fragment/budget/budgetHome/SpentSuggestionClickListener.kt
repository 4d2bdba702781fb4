/*
 * Turns a tap on a suggestion card into a stats load: the option index picks the request type and
 * title, a zero amount shows a no-data toast instead, and the sheet is dismissed in every case.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import android.view.View
import android.widget.Toast
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.BottomSheet

class SpentSuggestionClickListener(
    val amount: Double, val fragment: BudgetFragment, val sheet: BottomSheet<*>, val optionIndex: Int
) : View.OnClickListener {
    /**
     * Any index other than 0 or 1 falls to the else branch, so index 2 and any unexpected value
     * both load the allocated-last-month stats.
     */
    override fun onClick(view: View?) = when (optionIndex) {
        0 -> {
            if (amount == 0.0) Toast.makeText(
                fragment.attachedContext, fragment.getString(R.string.no_data_available), Toast.LENGTH_LONG
            ).show()
            else {
                // The type is stored on the view model's shared request object before the load
                // call, not passed to it.
                fragment.viewModel.allocateStatsReq.type = "averageSpent"
                fragment.loadAllocationStats("Average Spent", amount)
            }

            sheet.dismiss()
        }

        1 -> {
            if (amount == 0.0) Toast.makeText(
                fragment.attachedContext, fragment.getString(R.string.no_data_available), Toast.LENGTH_LONG
            ).show()
            else {
                fragment.viewModel.allocateStatsReq.type = "lastSpent"
                fragment.loadAllocationStats("Spent Last Month", amount)
            }

            sheet.dismiss()
        }

        else -> {
            if (amount == 0.0) Toast.makeText(
                fragment.attachedContext, fragment.getString(R.string.no_data_available), Toast.LENGTH_LONG
            ).show()
            else {
                fragment.viewModel.allocateStatsReq.type = "lastAllocated"
                fragment.loadAllocationStats("Allocated Last Month", amount)
            }

            sheet.dismiss()
        }
    }

}
