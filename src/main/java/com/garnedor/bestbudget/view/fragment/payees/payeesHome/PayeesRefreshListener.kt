/*
 * Reloads payees on swipe-to-refresh without hiding the list, choosing transaction payees or all
 * payees by the view model's mode; on success the callback only stops the spinner.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PayeesRefreshListener(private val fragment: PayeesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.refreshLayout.isRefreshing = true
        if (fragment.viewModel.transactionMode) {
            fragment.viewModel.getTransactionPayees(PayeesFragmentAction(fragment, 3))
        } else {
            fragment.viewModel.getPayees(PayeesFragmentAction(fragment, 4))
        }
    }
}
