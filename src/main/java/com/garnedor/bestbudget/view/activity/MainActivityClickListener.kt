package com.garnedor.bestbudget.view.activity

import android.view.View

// Type 0 logs the user out; any other type refreshes the budgets and closes the dialog.
class MainActivityClickListener(
    private val activity: MainActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The deferred action of type 1 dismisses the dialog and opens login once logout
                // finishes.
                activity.viewModel.logoutUser(MainActivityDeferredAction(activity, 1))
            }

            else -> {
                // The sync starts before the dialog closes.
                activity.viewModel.syncBudgets()
                activity.deletedBudgetDialog.dismiss()
            }
        }
    }
}
