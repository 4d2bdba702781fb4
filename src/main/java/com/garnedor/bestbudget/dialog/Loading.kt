/*
 * Shows a full-screen, transparent, non-cancelable loading dialog built from the dialog_loading
 * layout. createDialog must run first; until then show and dismiss do nothing because the dialog
 * is null.
 */
package com.garnedor.bestbudget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.garnedor.bestbudget.R

class Loading(private val mContext: Context) {

    var dialog: Dialog? = null

    fun createDialog() {
        // Each call builds a new Dialog and replaces the reference, so later show and dismiss
        // calls reach only the newest one.
        dialog = Dialog(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null, false)
        // The layout must contain its progress bar
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) == null) {
            val resourceName = view.resources.getResourceName(R.id.progress_bar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        dialog?.setContentView(layout)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()
    }

}
