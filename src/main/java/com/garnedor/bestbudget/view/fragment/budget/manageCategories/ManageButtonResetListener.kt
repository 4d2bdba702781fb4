/*
 * Puts a fixed drawable back on the manage button whenever the popup window is dismissed.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView

class ManageButtonResetListener(private val manageBtn: AppCompatImageView): PopupWindow.OnDismissListener {
    override fun onDismiss() {
        manageBtn.setImageResource(2131231218)
    }
}
