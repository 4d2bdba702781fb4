/*
 * Supplies view-model creation extras from a lazily resolved owner, and falls back to
 * CreationExtras.Empty when that owner has no default factory.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class TransactionsDatumCreationExtrasProvider(private val lazy: Lazy<Any>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reads the lazy value on each call and throws ClassCastException if it is not a
        // ViewModelStoreOwner.
        val value = lazy.value as ViewModelStoreOwner
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
