/*
 * On a swipe refresh, asks the view model to reload the transactions and then turns off the
 * refresh spinner straight away.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DatumRefreshListener(
    val datum: TransactionsDatum
): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        datum.viewModel.refreshTransactions()
        // The spinner is cleared without waiting for the reload to finish.
        datum.binding.refreshLayout.isRefreshing = false
    }
}
