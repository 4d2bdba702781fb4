/*
 * Click listener that closes a screen element: kinds 0 to 2 cast the target to BottomSheet and
 * dismiss it, and any other kind casts it to AccountSelection and pops the back stack. A target of
 * the wrong type throws ClassCastException on click.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.dialog.BottomSheet

class SheetDismissListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as BottomSheet<*>).dismiss()
            }

            1 -> {
                (target as BottomSheet<*>).dismiss()
            }

            2 -> {
                (target as BottomSheet<*>).dismiss()
            }

            else -> {
                (target as AccountSelection).run {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
