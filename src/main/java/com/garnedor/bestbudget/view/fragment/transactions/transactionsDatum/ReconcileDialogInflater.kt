/*
 * Usable as a (LayoutInflater) -> binding function; each call inflates a new
 * DialogReconcileBinding, with no parent view, from the inflater it is given.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogReconcileBinding

internal object ReconcileDialogInflater : (LayoutInflater) -> DialogReconcileBinding {
    override fun invoke(inflater: LayoutInflater) =
        DialogReconcileBinding.inflate(inflater)
}
