/*
 * Click listener that closes the given dialog; every branch of the kind switch, including any
 * unlisted value, makes the same dismiss call, so the kind does not change what a click does.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

// Even kinds close delete dialogs, odd kinds close info dialogs
class DialogDismissListener(
    val dialog: CustomDialog<*>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
              dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
