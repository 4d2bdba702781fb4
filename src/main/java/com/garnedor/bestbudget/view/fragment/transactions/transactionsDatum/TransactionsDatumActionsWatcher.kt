/*
 * Filters the view model's open and closed transaction groups by the search text after each edit
 * and pushes the matches into the two list adapters. Each date group is rebuilt with only its
 * matching transactions, and groups left with no matches are dropped. The no-data view shows only
 * when neither list has a match. The view model's LiveData values are only read here, never
 * changed.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.utils.extensions.amountValue
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView

class TransactionsDatumActionsWatcher constructor(
    private val datum: TransactionsDatum
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(query: Editable?) {
        val text = query.toString()

        val foundTransactions = arrayListOf<TransactionsResult>()
        val foundScheduled = arrayListOf<TransactionsResult>()

        // A null LiveData value or a null result list leaves foundTransactions empty.
        datum.viewModel.openTransactions.value?.transactionsResult?.forEach {
            val transactions = arrayListOf<Transactions>()

            // Text fields match case-insensitively and null fields count as empty, while the
            // amount matches case-sensitively against its amountValue() string. An empty query
            // matches every transaction, so clearing the box restores the full lists. For example,
            // the query "mark" keeps a transaction whose payee is "Food Market".
            it.transactions.forEach { txn ->
                if (
                    txn.payee.orEmpty().contains(text, true) ||
                    txn.category.orEmpty().contains(text, true) ||
                    txn.accountName.orEmpty().contains(text, true) ||
                    txn.memo.orEmpty().contains(text, true) ||
                    txn.amount.amountValue().toString().contains(text)
                ) {
                    transactions.add(txn)
                }
            }

            if (transactions.isNotEmpty()) {
                foundTransactions.add(
                    TransactionsResult(
                        date = it.date,
                        transactions = transactions
                    )
                )
            }
        }

        // Closed transactions pass through the same filter, and their matches go into
        // foundScheduled, which feeds closedAdapter.
        datum.viewModel.closedTransactions.value?.transactionsResult?.forEach {
            val transactions = arrayListOf<Transactions>()

            it.transactions.forEach { txn ->
                if (
                    txn.payee.orEmpty().contains(text, true) ||
                    txn.category.orEmpty().contains(text, true) ||
                    txn.accountName.orEmpty().contains(text, true) ||
                    txn.memo.orEmpty().contains(text, true) ||
                    txn.amount.amountValue().toString().contains(text)
                ) {
                    transactions.add(txn)
                }
            }

            if (transactions.isNotEmpty()) {
                foundScheduled.add(
                    TransactionsResult(
                        date = it.date,
                        transactions = transactions
                    )
                )
            }
        }

        Log.d("RV RESULT", foundTransactions.size.toString())
        val emptyView = datum.binding.noData

        if (foundScheduled.isEmpty() && foundTransactions.isEmpty()) {
            emptyView.showView()
        } else {
            emptyView.hideView()
        }

        // A null adapter is skipped, and notifyDataSetChanged rebinds the whole list because the
        // result list is replaced outright.
        datum.openAdapter?.apply {
            this.results = foundTransactions
            notifyDataSetChanged()
        }

        datum.closedAdapter?.apply {
            this.results = foundScheduled
            notifyDataSetChanged()
        }
    }
}
