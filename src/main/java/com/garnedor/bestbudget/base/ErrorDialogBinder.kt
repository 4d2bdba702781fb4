/*
 * Fills a generic alert layout as a warning dialog with an optional title line, a warning icon,
 * the message, a second button that only closes the dialog, and an optional action button whose
 * listener runs before the dialog closes. Button labels and the action click go through the
 * dialog's own binding. Everything else goes through the binding passed in.
 */
package com.garnedor.bestbudget.base

import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.setGone
import com.garnedor.bestbudget.utils.extensions.setVisible

class ErrorDialogBinder(
    private val title: String?,
    private val fragment: BaseFragment<*, *>,
    private val dialog: CustomDialog<*>,
    private val heading: String?,
    private val actionText: String?,
    private val message: String,
    private val listener: (() -> Unit)?
) : (DialogGenericAlertBinding) -> Unit {

    override fun invoke(binding: DialogGenericAlertBinding) {
        // A null title leaves extraText at its layout visibility. Only a present title is made
        // visible.
        title?.let {
            binding.extraText.setVisible()
            binding.extraText.text = it
        }
        binding.icon.setImageResource(com.garnedor.bestbudget.R.drawable.ic_warning_orange)
        binding.icon.setVisible()
        // This local name shadows the title field. It holds a resolved color int, not text.
        val title = fragment.attachedContext.getColor(com.garnedor.bestbudget.R.color.cobalt_blue)
        binding.firstButton.setTextColor(title)
        (dialog.binding as DialogGenericAlertBinding).apply {
            secondButton.text = heading
            firstButton.text = actionText
            // A null actionText hides the first button, so the dialog offers only the
            // heading-labelled second button.
            when (actionText) {
                null -> firstButton.setGone()
                else -> firstButton.setVisible()
            }
            // The listener, when present, runs first; the click then dismisses the dialog.
            firstButton.setOnClickListener(DialogButtonClickListener(listener, dialog, 0))
        }
        binding.titleText.text = message
        // The second button never runs the listener. It only closes the dialog.
        binding.secondButton.setOnClickListener { dialog.dismiss() }
    }
}
