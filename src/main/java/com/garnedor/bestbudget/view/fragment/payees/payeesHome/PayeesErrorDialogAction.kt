/*
 * Inflates the error dialog's binding, and as a function object it fits wherever a
 * (LayoutInflater) -> DialogErrorBinding is expected.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogErrorBinding

/** Inflates the payees screen's error dialog (PayeesFragmentAction 0). */
class PayeesErrorDialogAction : (LayoutInflater) -> DialogErrorBinding {
    override fun invoke(inflater: LayoutInflater): DialogErrorBinding = DialogErrorBinding.inflate(inflater)
}
