/*
 * Handles taps on the transactions popup menu, chosen by caseIndex. Case 0 asks for bulk-delete
 * confirmation in the warning dialog, case 1 opens the reconcile dialog, and any other value opens
 * the account info screen in edit mode. Each branch dismisses the popup as its last step.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class TransactionsDatumPopupClickListener(val owner:TransactionsDatum,val popup:PopupWindow, val caseIndex : Int):View.OnClickListener {
    override fun onClick(p0: View?) {
        when (caseIndex) {
            0 -> {
                owner.warningDialog.value.apply {
                    val warningDialogBinding = getBinding()
                    warningDialogBinding.titleText.text = owner.getString(R.string.delete_action_confirmation_message)
                    warningDialogBinding.hintText.text = owner.getString(R.string.hint_delete_bulk_transactions)
                    warningDialogBinding.secondButton.text = owner.getString(R.string.proceed_text)
                    warningDialogBinding.firstButton.text = owner.getString(R.string.okay_alt)
                    // The first button, labelled okay, maps to click case 11; the second, labelled
                    // proceed, maps to case 2.
                    warningDialogBinding.firstButton.setOnClickListener(
                        TransactionsDatumClickListener(owner, 11)
                    )
                    warningDialogBinding.secondButton.setOnClickListener(
                        TransactionsDatumClickListener(owner, 2)
                    )
                    warningDialogBinding.extraText.text = owner.getString(R.string.no_text_str)
                    // Setting the dialog cancelable lets it be dismissed without pressing either
                    // button.
                    setCancelable(true)
                    show()
                }
                popup.dismiss()
            }

            1 -> {
                // The dialog is shown before it is populated, and a new ReconcileAmountWatcher is
                // added each time this branch runs.
                owner.reconcileDialog.apply {
                    show()
                    owner.populateReconcileDialog()
                    getBinding().apply {
                        reconcileInput.addTextChangedListener(ReconcileAmountWatcher(owner))
                    }
                }
                popup.dismiss()
            }

            else-> {
                // The account is sent both as its id and as a parcelable. With no account set,
                // both values are null.
                owner.findNavController().navigate(
                    R.id.action_transactionsFragment_to_accountInfoFragment,
                    Bundle().apply {
                        putBoolean("isEditMode", true)
                        putString("accountId", owner.viewModel.account?.accountId)
                        putParcelable("accountParcel", owner.viewModel.account)
                    },
                    null,
                    null
                )
                popup.dismiss()
            }
        }
    }
}
