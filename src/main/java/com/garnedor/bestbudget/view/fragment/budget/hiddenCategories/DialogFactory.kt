/*
 * Builds, when invoked, one of the objects the hidden-categories fragment lazily needs, chosen by
 * mode and returned as Any for the caller to cast.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog

class DialogFactory(private val mode: Int,
    private val categories: HiddenCategories
) : () -> Any {
    override fun invoke() : Any{
        return when (mode) {
            0 -> {
                val dialog = CustomDialog.create(categories.attachedContext,DialogGenericAlertBinding::inflate)
                dialog.binding.icon.setImageResource(R.drawable.img_overspent_generic_alert)
                dialog
            }
            1 ->{
                // Mode 1 builds nothing: invoking it navigates up at once and returns Unit.
                categories.navigateUp()
                Unit
            }
            2->{
                UnhideRequestHandler(0, categories)
            }
            else->{
                UnhideRequestHandler(1, categories)
            }
        }
    }
}
