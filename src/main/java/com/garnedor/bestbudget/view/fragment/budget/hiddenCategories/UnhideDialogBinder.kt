/*
 * Fills the shared generic alert with a show prompt for one category (mode 0) or for one category
 * group (any other mode). Cancel only dismisses the dialog. The confirm button gets a
 * CategoryActionClickListener whose mode matches the item kind, so confirming reopens that item by
 * its id.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import android.graphics.Typeface
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.SpannableUtil

class UnhideDialogBinder(private val mode: Int,
    private val label: String,
    private val categories: HiddenCategories,
    private val dialog: CustomDialog<*>,
    private val itemId: String
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be the dialog's own DialogGenericAlertBinding, or this cast fails.
        val binding = value as DialogGenericAlertBinding
        when (mode) {
            0 -> {
                val formatArgs = arrayOf(label)
                val text =
                    SpannableUtil.applySpans("Do you want to show the category '$label'?", R.color.grey, formatArgs)
                // Every field and both listeners are set on each bind because the dialog instance
                // is shared, so nothing from the previous prompt is left behind.
                binding.apply {
                    extraText.text = "Show Category"
                    secondButton.text = categories.getString(R.string.cancel)
                    firstButton.text = categories.getString(R.string.show)
                    titleText.text = text
                    firstButton.setTextColor(categories.attachedContext.getColor(R.color.black))
                    secondButton.typeface = Typeface.DEFAULT
                    secondButton.setOnClickListener(HiddenCategoriesClickListener(2,dialog))
                    firstButton.setOnClickListener(CategoryActionClickListener(1,dialog,categories,itemId))
                }
            }
            else -> {
                val formatArgs = arrayOf(label)
                val text =
                    SpannableUtil.applySpans(
                        "Do you want to show the category group '$label'?",
                        R.color.grey,
                        formatArgs
                    )
                binding.apply {
                    extraText.text = "Show Category Group"
                    secondButton.text = categories.getString(R.string.cancel)
                    firstButton.text = categories.getString(R.string.show)
                    titleText.text = text
                    firstButton.setTextColor(categories.attachedContext.getColor(R.color.black))
                    secondButton.typeface = Typeface.DEFAULT
                    secondButton.setOnClickListener(HiddenCategoriesClickListener(1,dialog))
                    // Listener mode 0 updates the group status, while the category branch above
                    // uses mode 1 to update a single category.
                    firstButton.setOnClickListener(CategoryActionClickListener(0,dialog,categories,itemId))
                }
            }
        }
    }
}
