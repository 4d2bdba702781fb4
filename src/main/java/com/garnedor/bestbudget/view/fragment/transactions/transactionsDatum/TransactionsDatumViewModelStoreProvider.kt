/*
 * Resolves the lazy value and returns its ViewModelStore; the cast throws ClassCastException when
 * the value is not a ViewModelStoreOwner.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class TransactionsDatumViewModelStoreProvider(
    private val lazy: Lazy<Any>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
