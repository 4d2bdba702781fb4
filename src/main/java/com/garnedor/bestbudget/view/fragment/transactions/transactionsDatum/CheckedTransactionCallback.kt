/*
 * Keeps the checked-transaction state in step when a transaction row's check box changes. Each
 * change updates, in this order, the checkedTransactions list, the view model's current
 * transaction and the id list in transactionListRequest, then refreshes the summary and the action
 * buttons. Action 0 lets several rows stay checked, while any other action first clears the list
 * and starts a new request, so at most one transaction stays selected.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.response.Transactions

class CheckedTransactionCallback(
    private val datum: TransactionsDatum,
    private val action: Int
) : (Transactions, Boolean) -> Unit {

    override fun invoke(transactions: Transactions, checked: Boolean) {
        when (action) {
            0 -> {
                if (checked) {
                    datum.checkedTransactions.add(transactions)
                } else {
                    // Removal uses TransactionsDatumCallback with code 7 as the predicate, so
                    // which entries go depends on that callback's Boolean result.
                    datum.checkedTransactions.removeIf(
                       { TransactionsDatumCallback(transactions, 7)(it) as Boolean }
                    )
                }
                if (checked) {
                    datum.getViewModel().transactions = transactions
                    datum.getViewModel().transactionListRequest.addTransactionId(transactions.transactionId.orEmpty())
                } else {
                    datum.getViewModel().transactionListRequest.removeTransactionId(transactions.transactionId.orEmpty())
                    // The current transaction is cleared only once no ids remain, and a null size
                    // counts as 0. Unchecking one of two checked rows leaves
                    // viewModel.transactions unchanged, even if it pointed at the row just
                    // unchecked.
                    if ((datum.getViewModel().transactionListRequest.getTransactionsListSize() ?: 0) == 0) {
                        datum.getViewModel().transactions = null
                    }
                }
                datum.updateCheckedSummary()
                datum.updateActionButtons()
            }
            else -> {
                datum.checkedTransactions.also {
                    it.clear()
                    // Replacing the request drops every id collected so far, to match the cleared
                    // list.
                    datum.getViewModel().transactionListRequest = GetTransactionListRequest()
                    if (checked) {
                        it.add(transactions)
                    } else {
                        it.removeIf(
                            { TransactionsDatumCallback(transactions, 7)(it) as Boolean }
                        )
                    }
                    if (checked) {
                        datum.getViewModel().transactions = transactions
                        datum.getViewModel().transactionListRequest.addTransactionId(transactions.transactionId.orEmpty())
                    } else {
                        datum.getViewModel().transactionListRequest.removeTransactionId(transactions.transactionId.orEmpty())
                        if ((datum.getViewModel().transactionListRequest.getTransactionsListSize() ?: 0) == 0) {
                            datum.getViewModel().transactions = null
                        }
                    }
                    datum.updateCheckedSummary()
                    datum.updateActionButtons()
                }
            }
        }
    }
}
