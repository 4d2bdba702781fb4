/*
 * Click listener that dismisses a dialog: kind 0 closes a BaseActivity's warningDialog, and any
 * other kind closes a BaseFragment's genericDialog.
 */
package com.garnedor.bestbudget.base

import android.view.View

class ActivityDialogClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as BaseActivity<*, *>).warningDialog.value.dismiss()
            }
            else -> {
                (target as BaseFragment<*, *>).genericDialog.value.dismiss()
            }
        }
    }
}
