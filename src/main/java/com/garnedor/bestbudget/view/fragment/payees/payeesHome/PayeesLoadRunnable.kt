/*
 * Hides the list and starts the refresh indicator, then loads transaction payees or all payees
 * according to the view model's mode; the success callback shows the list again.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import com.garnedor.bestbudget.utils.extensions.hide

class PayeesLoadRunnable(private val fragment: PayeesFragment) : Runnable {
    override fun run() {
        fragment.binding.rvPayee.hide()
        fragment.binding.refreshLayout.isRefreshing = true
        if (fragment.viewModel.transactionMode) {
            fragment.viewModel.getTransactionPayees(PayeesFragmentAction(fragment, 1))
        } else {
            fragment.viewModel.getPayees(PayeesFragmentAction(fragment, 2))
        }
    }
}
