/*
 * Gives the generic alert layout its own function object; each invoke inflates a fresh binding
 * with no parent view.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding

internal object InfoDialogInflater : (LayoutInflater) -> DialogGenericAlertBinding {

    override fun invoke(inflater: LayoutInflater) =
        DialogGenericAlertBinding.inflate(inflater)
}
