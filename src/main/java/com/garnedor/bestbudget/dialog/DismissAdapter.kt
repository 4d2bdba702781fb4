package com.garnedor.bestbudget.dialog

import android.content.DialogInterface

/**
 * A OnDismissListener adapter that offers external lambda implementation
 */
class DismissAdapter(private val action: () -> Unit) : DialogInterface.OnDismissListener {
    /**
     * The dialog argument is ignored, so the same action runs on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface?) = action()
}
