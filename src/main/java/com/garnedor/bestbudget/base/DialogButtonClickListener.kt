/*
 * Click handler for a CustomDialog button: it runs an optional callback and then dismisses that
 * dialog, so the callback runs while the dialog is still open.
 */
package com.garnedor.bestbudget.base

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

class DialogButtonClickListener(
    private val callback: (() -> Unit)?,
    private val dialog: CustomDialog<*>,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The 0 branch and every other kind end the same way. The callback runs first when it is
        // non-null, and then the dialog is dismissed.
        when (kind) {
            0 -> {
                callback?.invoke()
                dialog.dismiss()
            }

            else -> {
                when (callback) {
                    null -> dialog.dismiss()
                    else -> {
                        callback.invoke()
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
