package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import app.clicks.ClickDispatcher
import android.view.View
import android.graphics.Typeface
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog

/**
 * Modes 0 to 2 only dismiss the dialog given as owner. Any other mode expects the fragment and
 * opens the shared dialog for unhide-all.
 */
class HiddenCategoriesClickListener(private val mode: Int, private val owner:Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0->{
                (owner as CustomDialog<*>).dismiss()
            }
            1->{
                val owner = owner as CustomDialog<*>
                owner.dismiss()
            }
            2->{
                val owner = owner as CustomDialog<*>
                owner.dismiss()
            }
            else->{
                val owner = owner as HiddenCategories
                val dialog = owner.dialog
                dialog.show()
                // MultiActionFunction 12: the unhide-all prompt. Yes shows every hidden category and
                // group (ClickDispatcher 12) and then leaves the screen; No only closes the prompt.
                val binding = dialog.binding as com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
                binding.extraText.text = owner.getString(R.string.unhide_category_alert_message)
                binding.secondButton.text = owner.getString(R.string.no)
                binding.firstButton.text = owner.getString(R.string.yes)
                binding.messageText.text = owner.getString(R.string.are_you_sure_to_delete_this_unhidden_category)
                binding.messageText.setTextColor(owner.requireContext().getColor(R.color.color_main))
                binding.firstButton.setTextColor(owner.requireContext().getColor(R.color.color_accent))
                binding.secondButton.setTypeface(Typeface.DEFAULT)
                binding.secondButton.setOnClickListener(HiddenCategoriesClickListener(0, dialog))
                binding.firstButton.setOnClickListener(ClickDispatcher(12, dialog, owner))
            }
        }


    }
}
