/*
 * Click listener for a dialog's action button: kind 0 dismisses the dialog and asks the view model
 * to delete the transaction, handing it an ExpenseNavigationCallback of kind 2; any other kind
 * dismisses and saves.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

class DialogActionListener(
    val dialog: CustomDialog<*>,
    val fragment: ExpenseFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The dialog is closed before the delete request starts, whatever its outcome.
                dialog.dismiss()
                fragment.run {
                    viewModel.deleteTransaction(
                        ExpenseNavigationCallback(
                            fragment,
                            2
                        )
                    )
                }
            }

            else -> {
                dialog.dismiss()
                fragment.saveTransaction()
            }
        }
    }
}
