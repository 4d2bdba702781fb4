package com.garnedor.bestbudget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * @param context is the context used to create the dialog.
 * @param bindingFactory is a function that inflates and returns the view binding object.
 */
class CustomDialog<VB : ViewBinding>(
    private val context: Context,
    private val bindingFactory: (LayoutInflater) -> VB
) {
    @get:JvmName("binding")
    val binding by lazy { bindingFactory(LayoutInflater.from(context)) }
    var dialog: Dialog? = Dialog(context).apply { setContentView(binding.root) }
    fun getBinding() = binding

    /**
     * Runs [block] on the dialog's binding, to fill its views.
     */
    operator fun invoke(block: VB.() -> Unit) = binding.block()
    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        fun <VB : ViewBinding> create(
            context: Context,
            bindingFactory: (LayoutInflater) -> VB
        ): CustomDialog<VB> = CustomDialog(context, bindingFactory).apply {
            // The constructor already built the dialog around the binding's root; create() only
            // sizes its window and makes it non-cancelable.
            with(dialog) {
                // The constructor assigned the dialog, so it cannot be null here.
                this!!.window?.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // The transparent window lets the inflated layout's own background and shape show.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Dialogs start non-cancelable; callers can call setCancelable(true) afterwards.
            setCancelable(false)
        }
    }

    /**
     * Sets a listener to be called when this dialog is dismissed.
     *
     * @param action the action to be invoked when the dialog is dismissed
     */
    fun setOnDismissListener(action: () -> Unit) {
        // A dialog keeps one dismiss listener, so this replaces any earlier one.
        dialog?.setOnDismissListener(DismissAdapter(action))
    }

    /**
     * Sets whether this dialog is cancelable with the back button.
     *
     * @param flag true if the dialog is cancelable with the back button
     */
    fun setCancelable(flag: Boolean) {
        dialog?.setCancelable(flag)
    }

    /**
     * Shows the dialog if it has been created.
     */
    fun show() {
        dialog?.show()
    }
}
