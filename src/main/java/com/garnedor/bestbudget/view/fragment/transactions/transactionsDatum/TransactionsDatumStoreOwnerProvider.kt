/*
 * Gets the object from the owner provider and casts it to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.lifecycle.ViewModelStoreOwner

class TransactionsDatumStoreOwnerProvider(private val datum: TransactionsDatumOwnerProvider) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return datum.invoke() as ViewModelStoreOwner
    }
}
