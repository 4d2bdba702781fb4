/*
 * Usable as a (LayoutInflater) -> binding function; each call inflates a new
 * FragmentTransactionsDatumBinding without a parent container.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.FragmentTransactionsDatumBinding

internal object TransactionsDatumInflater : (LayoutInflater) -> FragmentTransactionsDatumBinding {
    override fun invoke(inflater: LayoutInflater) = FragmentTransactionsDatumBinding.inflate(inflater)
}
