/*
 * Turns one untyped callback into several UI actions, chosen by an integer code. Codes 0 to 4
 * treat context as an AllocateByBottomSheet: 0, 1 and 2 set the header, remaining and total
 * labels, 3 installs the stats list adapter, and 4 asks for confirmation before allocating. Any
 * other code treats context as GlobalAllocationVM and stores data as the stats request type. Label
 * writes go through View.post because GlobalAllocationVM invokes its callbacks on a Dispatchers.IO
 * coroutine. The casts are unchecked, so a mismatched context or data type throws
 * ClassCastException.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.dialog.ConfirmationDialog
import com.garnedor.bestbudget.view.fragment.budget.globalAllocation.adapter.AdapterCategoryGroup

// One callback type shared by the allocate-by sheet and its view model; action selects what it does.
class AllocateByCallback(val context: Any, val action: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                val sheet = context as AllocateByBottomSheet
                val title = data as String
                sheet.binding.headerTitle.post { sheet.binding.headerTitle.text = title }
            }
            1 -> {
                val sheet = context as AllocateByBottomSheet
                val remaining = data as String
                sheet.binding.remainingLabel.post { sheet.binding.remainingLabel.text = remaining }
            }
            2 -> {
                val sheet = context as AllocateByBottomSheet
                // A string other than these three leaves allocationTypeLabel unchanged, so the
                // total label is set to whatever value it already held.
                when (data as String) {
                    "lastSpent" -> sheet.viewModel.allocationTypeLabel = sheet.getString(R.string.spent_last_month)
                    "averageSpent" -> sheet.viewModel.allocationTypeLabel = sheet.getString(R.string.average_spent)
                    "lastAllocated" -> sheet.viewModel.allocationTypeLabel = sheet.getString(R.string.allocated_last_month)
                }
                sheet.binding.totalLabel.post { sheet.binding.totalLabel.text = sheet.viewModel.allocationTypeLabel }
            }
            3 -> {
                val sheet = context as AllocateByBottomSheet
                (data as List<AllocationStats>?)?.apply {
                    sheet.binding.allocationList.adapter = AdapterCategoryGroup(this)
                }
            }
            4 -> {
                val sheet = context as AllocateByBottomSheet
                // The data string is placed into the message as it is, for example "lastSpent".
                val message = "Are you sure you want to globally allocate budget by ${data as String} "
                val dialog = ConfirmationDialog()
                dialog.title = "Best Budget"
                dialog.message = message
                dialog.positiveText = "Allocate"
                dialog.negativeText = "Cancel"
                // Confirming runs GlobalAllocationCallback with code 0 on the same sheet.
                dialog.successCallback = GlobalAllocationCallback(sheet, 0)
                dialog.show(sheet.parentFragmentManager, "")
            }
            else -> {
                // This branch catches every code outside 0 to 4, negative codes included.
                val vm = context as GlobalAllocationVM
                vm.allocateStatsRequest.type = data as String
            }
        }
    }
}
