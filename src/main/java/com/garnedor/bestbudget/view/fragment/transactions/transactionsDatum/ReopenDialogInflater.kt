/*
 * Usable as a (LayoutInflater) -> binding function; each call inflates a new
 * DialogGenericAlertBinding, the same layout DeleteTxnDialogInflater and ErrorDialogInflater
 * inflate.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding

internal object ReopenDialogInflater : (LayoutInflater) -> DialogGenericAlertBinding {
    override fun invoke(inflater: LayoutInflater) =
        DialogGenericAlertBinding.inflate(inflater)
}
