/*
 * Turns a tap on an allocation option into an action chosen by the integer given at construction.
 * Actions 0 to 3 work on an AllocationTypes fragment. Actions 1 to 3 store an allocation type
 * string and a matching amount from allocateArgs in its view model, then open the allocate sheet
 * and close this dialog. Any other action code works on an AllocateByBottomSheet and asks its view
 * model for the allocation type through an AllocateByCallback.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import android.view.View
import com.garnedor.bestbudget.base.BaseBottomSheetFragment

/**
 * The action code fixes the fragment type as well as the behaviour: 0 to 3 need an
 * AllocationTypes, and any other value needs an AllocateByBottomSheet. A mismatched pair throws
 * ClassCastException only when the view is clicked.
 */
class AllocationOptionClickListener(private val fragment: BaseBottomSheetFragment<*, *>, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 only closes the dialog and leaves the view model unchanged.
            0 -> (fragment as AllocationTypes).dismissDialog()

            1 -> {
                (fragment as AllocationTypes).apply {
                    viewModel.apply {
                        setAllocationType("lastAllocated")
                        // If allocateArgs or its field is null, the amount falls back to the
                        // string "0" rather than null.
                        setAllocationAmount((allocateArgs?.allocatedLastMonth ?: "0"))
                    }
                    // Type and amount are written before the next sheet is opened and before this
                    // dialog is dismissed.
                    showAllocateSheet()
                    dismissDialog()
                }
            }

            2 -> {
                (fragment as AllocationTypes).apply {
                    viewModel.apply {
                        setAllocationType("averageSpent")
                        setAllocationAmount((allocateArgs?.avgSpent ?: "0"))
                    }
                    showAllocateSheet()
                    dismissDialog()
                }
            }

            3 -> {
                (fragment as AllocationTypes).apply {
                    viewModel.apply {
                        setAllocationType("lastSpent")
                        setAllocationAmount((allocateArgs?.spentLastMonth) ?: "0")
                    }
                    showAllocateSheet()
                    dismissDialog()
                }
            }

            else -> {
                val sheet = fragment as AllocateByBottomSheet
                sheet.viewModel.getAllocationType(AllocateByCallback(sheet, 4))
            }
        }
    }
}
