/*
 * Closes a popup window when type is 0 and otherwise a bottom sheet; a target of the other class
 * throws ClassCastException on click.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.view.View
import android.widget.PopupWindow
import com.garnedor.bestbudget.dialog.BottomSheet

class PopupDismissClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as PopupWindow).dismiss()
            else -> (target as BottomSheet<*>).dismiss()
        }
    }
}
