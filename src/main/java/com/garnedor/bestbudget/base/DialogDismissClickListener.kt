/*
 * Click listener that dismisses the given CustomDialog. Every kind, 0 through 7 as well as any
 * other value, calls the same dismiss, so kind has no effect on the outcome.
 */
package com.garnedor.bestbudget.base

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

class DialogDismissClickListener(private val dialog: CustomDialog<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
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
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
