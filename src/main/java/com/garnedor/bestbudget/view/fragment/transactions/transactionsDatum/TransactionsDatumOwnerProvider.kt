/*
 * Returns the given TransactionsDatum, typed as Any, on each call.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

class TransactionsDatumOwnerProvider(private val datum: TransactionsDatum) : () -> Any {
    override fun invoke(): Any = datum
}
