/*
 * Fills a generic alert layout in one of two modes, chosen by which public constructor built it.
 * Kind 0 builds a success dialog for a given CustomDialog. Kind 1 uses the fragment's shared
 * genericDialog, which this binder also shows. Both modes put the message in titleText, make the
 * second button close the dialog, and hide the first button when buttonText is null; otherwise the
 * first button runs the optional callback before closing. target holds the dialog or the fragment
 * and is cast back in invoke, so its type must match kind.
 */
package com.garnedor.bestbudget.base

import android.graphics.Typeface
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.setGone
import com.garnedor.bestbudget.utils.extensions.setVisible

class GenericAlertBinder private constructor(
        private val kind: Int,
        private val title: String?,
        private val buttonText: String?,
        private val secondButtonText: String?,
        private val message: String,
        private val callback: (() -> Unit)?,
        private val target: Any
    ) : (DialogGenericAlertBinding) -> Unit {

    /**
     * This dialog-based form fixes kind to 0, so invoke treats target as a CustomDialog.
     */
    constructor(
        dialog: CustomDialog<*>,
        secondButtonText: String?,
        buttonText: String?,
        title: String?,
        message: String,
        callback: (() -> Unit)?,
    ): this(0, title, buttonText, secondButtonText, message, callback, dialog)

    /**
     * This fragment-based form sets kind to 1, which takes the else branch and works on the
     * fragment's genericDialog.
     */
    constructor(
        title: String?,
        buttonText: String?,
        fragment: BaseFragment<*, *>,
        message: String,
        secondButtonText: String?,
        onConfirm: (() -> Unit)?,
    ): this(1, title, buttonText, secondButtonText, message, onConfirm, fragment)



    override fun invoke(binding: DialogGenericAlertBinding) {
        when (kind) {
            0 -> {
                val dialog = target as CustomDialog<*>
                binding.icon.apply {
                    setImageResource(com.garnedor.bestbudget.R.drawable.ic_success)
                    setVisible()
                }
                (dialog.binding as DialogGenericAlertBinding).apply {
                    secondButton.text = secondButtonText
                    firstButton.text = buttonText
                    // With no buttonText the first button is hidden. Otherwise it is shown in
                    // bold.
                    when (buttonText) {
                        null -> firstButton.setGone()
                        else -> {
                            firstButton.setVisible()
                            firstButton.setTypeface(firstButton.typeface, Typeface.BOLD)
                        }
                    }
                    // Kind 0 sets the title text but leaves extraText's visibility as the layout
                    // has it.
                    title?.let {
                        binding.extraText.text = it
                    }
                    secondButton.setOnClickListener { dialog.dismiss() }
                }
                binding.titleText.text = message
                binding.secondButton.setOnClickListener { dialog.dismiss() }
                // DialogButtonClickListener with kind 0 runs the callback if one is present, then
                // dismisses the dialog.
                binding.firstButton.setOnClickListener(DialogButtonClickListener(callback, dialog, 0))
            }
            else -> {
                val fragment = target as BaseFragment<*, *>
                val onConfirm = callback
                // let returns the TextView from apply, which is never null, so the elvis branch
                // runs only when title is null and hides extraText.
                title?.let {
                    binding.extraText.apply {
                        setVisible()
                        setText(it)
                    }
                } ?: binding.extraText.setGone()
                // In this mode the first button asks for normal weight and the second for bold,
                // the reverse of kind 0's bold first button.
                binding.firstButton.apply {
                    setTypeface(typeface, Typeface.NORMAL)
                }
                binding.secondButton.apply {
                    setTypeface(typeface, Typeface.BOLD)
                }
                if (buttonText == null)
                    binding.firstButton.setGone()
                else
                    binding.firstButton.setVisible()
                // The dialog is shown before the message, labels and listeners below are set, and
                // those values are applied to the visible views afterwards.
                fragment.genericDialog.value.show()
                binding.titleText.text = message
                binding.secondButton.setOnClickListener {
                    fragment.genericDialog.value.dismiss()
                }
                binding.secondButton.text = secondButtonText
                binding.firstButton.text = buttonText
                binding.firstButton.setOnClickListener {
                    // This follows the same order as DialogButtonClickListener: the confirm
                    // callback runs first, then the dialog is dismissed.
                    if (onConfirm == null)
                        fragment.genericDialog.value.dismiss()
                    else {
                        onConfirm()
                        fragment.genericDialog.value.dismiss()
                    }
                }
            }
        }
    }
}
