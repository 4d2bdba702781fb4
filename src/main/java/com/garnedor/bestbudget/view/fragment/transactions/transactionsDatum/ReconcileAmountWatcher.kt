/*
 * Keeps the view model's reconcileAmount in step with the reconcile dialog's amount field,
 * updating it after every text edit and setting its sign from the isCredit flag.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.absoluteValue

class ReconcileAmountWatcher constructor(
    private val datum: TransactionsDatum
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(p0: Editable?) {
        val dialogBinding = datum.reconcileHolder.binding

        if (datum.viewModel.isCredit) {
            datum.viewModel.reconcileAmount =
                dialogBinding.amountInput.getCleanDoubleValue()
        } else {
            // Non-credit amounts are always stored as negative, whatever sign is typed: 25.5 and
            // -25.5 both become -25.5, while credit keeps the typed sign.
            datum.viewModel.reconcileAmount =
                -dialogBinding.amountInput.getCleanDoubleValue().absoluteValue
        }
    }
}
