/*
 * Handles the reconcile dialog's buttons by action code. Code 0 starts reconciling the account,
 * code 1 marks transactions Reconciled, and any other code closes the dialog and picks the
 * reconcile stage from the current balances. Each work path launches in viewModelScope and then
 * resets the working balance, the stage and the dialog at once, without waiting for the launched
 * job. Results come back through the callback passed in.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.View
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.databinding.DialogReconcileBinding
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE0
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum.ReconcileStages.STAGE1
import kotlinx.coroutines.launch

class ReconcileDialogClickListener(
    private val datum: TransactionsDatum,
    private val binding: DialogReconcileBinding,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewModel = datum.getViewModel()
                viewModel.viewModelScope.launch {
                    // DatumActionCallback with code 10 receives the outcome once the stage
                    // finishes.
                    reconcileAccountStage(
                        viewModel,
                        DatumActionCallback(datum, 10)
                    )
                }
                datum.getViewModel().workingBalance = 0.0
                datum.reconcileStage = STAGE1
                datum.reconcileDialog.dismiss()
                binding.reconcileLayout.show()
                try {
                    datum.popupBinding.reconcileSwitch.isChecked = false
                    datum.getBinding().tvShowReconciled.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val viewModel = datum.getViewModel()
                viewModel.viewModelScope.launch {
                    // On completion, ReconcileCompleteCallback shows the success message and
                    // resets the filter and the switch.
                    changeTransactionStatusStage(
                        viewModel,
                        "Reconciled",
                        ReconcileCompleteCallback(datum, binding)
                    )
                }
                datum.getViewModel().workingBalance = 0.0
                datum.reconcileStage = STAGE1
                datum.reconcileDialog.dismiss()
            }
            else -> {
                // A pendingBalance that converts to 0.0 goes straight to STAGE1: 0 gives STAGE1
                // and 12.5 gives STAGE0. The working balance is copied from the same live data.
                datum.reconcileStage = if (datum.getViewModel().transactionsLiveData.value?.pendingBalance.toDoubleOrZero() == 0.0) {
                    STAGE1
                } else {
                    STAGE0
                }
                datum.getViewModel().workingBalance = datum.getViewModel().transactionsLiveData.value?.workingBalance.toDoubleOrZero()
                datum.reconcileDialog.dismiss()
                binding.reconcileLayout.show()
            }
        }
    }
}
