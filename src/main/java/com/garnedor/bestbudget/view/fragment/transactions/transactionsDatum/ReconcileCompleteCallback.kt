/*
 * Runs after an account is reconciled: shows a message bar naming the account, turns the status
 * filter off, unchecks the popup's reconcile switch, shows the reconciled toggle and then the
 * dialog's reconcile layout.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import com.garnedor.bestbudget.databinding.DialogReconcileBinding
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.snackbar.MessageBar

class ReconcileCompleteCallback(
    private val datum: TransactionsDatum,
    private val binding: DialogReconcileBinding
) : () -> Unit {

    override fun invoke() {
        MessageBar.create(
            "Account ${datum.getViewModel().account?.accountName} Reconciled Successfully",
            datum.getViewModel().account?.accountName,
            datum.getBinding().root,
        ).show()
        datum.getViewModel().filterByStatus(false)
        // Errors from these views are printed and swallowed, so the reconcile layout below is
        // still shown.
        try {
            datum.popupBinding.reconcileSwitch.isChecked = false
            datum.getBinding().tvShowReconciled.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.reconcileLayout.show()
    }
}
