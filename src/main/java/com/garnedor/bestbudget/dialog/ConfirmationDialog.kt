/*
 * Asks the user to confirm an action. Callers set the text fields and successCallback before
 * showing it. setupViews fills the views and routes both buttons to onClick, where the positive
 * button runs the callback and then dismisses, while the other button only dismisses.
 */
package com.garnedor.bestbudget.dialog

import android.content.DialogInterface
import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseDialog
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import javax.inject.Inject

class ConfirmationDialog @Inject constructor() :
    BaseDialog<DialogConfirmationBinding>(DialogConfirmationBinding::inflate),
    View.OnClickListener {

    var title: String? = null
    var message: String? = null
    var negativeText: String = ""
    var positiveText: String? = null
    /**
     * Must be assigned before the positive button is clicked, or reading it throws.
     */
    lateinit var successCallback: () -> Unit

    override fun setupViews() {
        // Back presses and outside taps cannot close it, so one of the two buttons must be used.
        isCancelable = false
        if (message.isNullOrEmpty()) {
            message = getString(R.string.delete_income)
        }
        binding.messageText.text = message
        binding.titleText.text = title
        val positiveLabel: String = positiveText?.takeIf { it.isNotBlank() } ?: getString(R.string.yes)
        binding.btnPositive.text = positiveLabel
        val negativeLabel: String = negativeText.takeIf { it.isNotBlank() } ?: getString(R.string.no)
        binding.confirmButton.text = negativeLabel
        // Hiding uses a looser test than the label does: a blank text such as " " keeps the button
        // visible, labelled with the yes string.
        if (positiveText.isNullOrEmpty()) {
            binding.btnPositive.hide()
        } else {
            binding.btnPositive.show()
        }
        binding.btnPositive.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnPositive -> {
                successCallback.invoke()
                dismiss()
            }

            binding.confirmButton -> dismiss()
        }
    }

}
