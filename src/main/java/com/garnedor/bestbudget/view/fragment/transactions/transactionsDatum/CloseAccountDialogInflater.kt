/*
 * Usable as a (LayoutInflater) -> binding function; each call inflates a new
 * DialogWarningWithHintBinding with no parent view.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogWarningWithHintBinding

internal object CloseAccountDialogInflater : (LayoutInflater) -> DialogWarningWithHintBinding {
    override fun invoke(inflater: LayoutInflater) =
        DialogWarningWithHintBinding.inflate(inflater)
}
