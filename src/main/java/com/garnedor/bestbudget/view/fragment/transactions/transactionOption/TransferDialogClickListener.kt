/*
 * Handles taps on two transfer dialog buttons, with the action chosen by the mode given at
 * construction.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

internal class TransferDialogClickListener(private val dialog: CustomDialog<*>, private val fragment: TransferFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            // Mode 0 deletes the transaction and any other mode saves it; both branches dismiss
            // the dialog before starting work.
            when(mode){
               0 -> {
                   dialog.dismiss()
                   viewModel.deleteTransaction(TransferReminderAction(this, 4))
               }
                else -> {
                    dialog.dismiss()
                    saveTransaction()
                }
            }
        }
    }

}
