/*
 * Inflates the generic alert binding as a reusable function object, for dialog builders that take
 * a LayoutInflater-to-binding function.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding

internal object DeleteDialogInflater : (LayoutInflater) -> DialogGenericAlertBinding {

    override fun invoke(inflater: LayoutInflater) =
        DialogGenericAlertBinding.inflate(inflater)
}
