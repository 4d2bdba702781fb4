/*
 * Runs one of three screen actions, chosen by type. Type 0 saves the payee, updating it in edit
 * mode and creating it otherwise. Type 1 builds the error dialog, and any other value leaves the
 * screen. Type 2 is passed as the update's success callback, so a saved edit navigates up.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import com.garnedor.bestbudget.databinding.DialogErrorBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.styleAsError

class PayeeAction(val payee: AddEditPayee, val type: Int) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> {
            if (payee.isEditMode) {
                payee.viewModel.updatePayee(PayeeAction(payee, 2), payee.onSaveError)
            } else {
                payee.viewModel.createPayee(payee.onPayeeCreated, payee.onSaveError)
            }
            Unit
        }

        // Builds the error dialog
        1 -> CustomDialog.create(payee.attachedContext, DialogErrorBinding::inflate).apply {
            binding.okButton.setOnClickListener(PayeeClickListener(this, 2))
            binding.errorMessage.styleAsError()
        }

        else -> {
            payee.navigateUp()
            Unit
        }
    }
}
