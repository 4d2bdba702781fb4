/*
 * Fills a generic alert layout as a configurable warning, with an icon, first-button color and
 * SpannableString message chosen by the caller, an optional subtitle, and a second button that
 * only dismisses. The first button is hidden when buttonText is null. Otherwise it runs onConfirm
 * and then dismisses through a kind 1 DialogButtonClickListener.
 */
package com.garnedor.bestbudget.base

import android.graphics.Typeface
import android.text.SpannableString
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.setGone
import com.garnedor.bestbudget.utils.extensions.setVisible

class WarningDialogBinder(
    private val boldText: Boolean,
    private val message: SpannableString,
    private val fragment: BaseFragment<*, *>,
    private val colorRes: Int,
    private val iconRes: Int,
    private val subtitle: String?,
    private val dialog: CustomDialog<*>,
    private val title: String?,
    private val buttonText: String?,
    private val onConfirm: (() -> Unit)?
) : (DialogGenericAlertBinding) -> Unit {

    override fun invoke(binding: DialogGenericAlertBinding) {
        binding.apply {
            secondButton.apply {
                // Only a false boldText forces a normal typeface. True keeps whatever style the
                // layout gives.
                if (!boldText)
                    setTypeface(null, Typeface.NORMAL)
            }
            titleText.text = message
            firstButton.setTextColor(fragment.attachedContext.getColor(colorRes))
            secondButton.setOnClickListener { dialog.dismiss() }
            icon.apply {
                setImageResource(iconRes)
                setVisible()
            }
        }
        (dialog.binding as DialogGenericAlertBinding).apply {
            // A null subtitle leaves extraText untouched, including its visibility.
            subtitle?.let {
                extraText.text = it
                extraText.setVisible()
            }
            // The title value becomes the second button's label, not a heading.
            secondButton.text = title
            firstButton.text = buttonText
            when (buttonText) {
                null -> firstButton.setGone()
                else -> firstButton.setVisible()
            }
            firstButton.setOnClickListener(DialogButtonClickListener(onConfirm, dialog, 1))
        }
    }

}
