/*
 * Runs the global allocation in two steps on one AllocateByBottomSheet. Action 0 fills the shared
 * request object from the view model and launches the call. It passes a new instance with action 1
 * as the completion, and that instance shows a snackbar and dismisses the sheet.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.activity.MainActivity
import kotlinx.coroutines.launch

class GlobalAllocationCallback(private val sheet: AllocateByBottomSheet, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                sheet.viewModel.apply {
                    // Invoked once the allocation request has finished
                    val onCompleted = GlobalAllocationCallback(sheet, 1)
                    // Example: a date in March 2024 becomes "2024-03". If allocateArgs or its date
                    // is null, inputDate is set to null.
                    val formattedDate = allocateArgs?.date?.let { formatDate("yyyy-MM", it) }
                    globalAllocationRequest.apply {
                        inputDate = formattedDate
                        allocateStats = allocationStats
                    }

                    viewModelScope.launch {
                        // onCompleted is handed over here, so the snackbar and dismissal happen
                        // only when globalAllocation invokes it.
                        globalAllocation(onCompleted)
                    }
                }
            }
            else -> {
                // requireActivity throws if the sheet is no longer attached when completion
                // arrives, and the cast assumes the host is MainActivity.
                val activity = sheet.requireActivity() as MainActivity
                // Posts the snackbar and dismissal to the main thread, whichever thread invokes
                // this callback.
                activity.runOnUiThread {
                    activity.showSnackbar(activity.binding.bottomNavigationView, "Global Allocation Completed")
                    sheet.dismissDialog()
                }
            }
        }
    }
}
