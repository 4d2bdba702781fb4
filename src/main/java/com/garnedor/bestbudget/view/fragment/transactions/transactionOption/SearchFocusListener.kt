/*
 * Switches the category search field between its focused and unfocused looks. On focus it shows
 * the cancel text, puts the dark search icon on the left and gives the root layout a bottom-border
 * background. On losing focus it hides cancel and clear, puts back the light icon and removes the
 * root background.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.showView

class SearchFocusListener(private val owner: CategorySelection) : View.OnFocusChangeListener{
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        val binding = owner.binding

        if (hasFocus) {
            binding.tvCancel.showView()
            binding.etSearch.setDrawable(
                resId = R.drawable.ic_search_edit_text_dark,
                leftOrRight = LayoutDirection.LEFT
            )
            binding.rootLayout.setBackgroundResource(R.drawable.bg_only_bottom_border)
        } else {
            binding.tvCancel.hideView()
            // ivClear is hidden here on blur, but gaining focus does not show it.
            binding.ivClear.hideView()
            binding.etSearch.setDrawable(
                resId = R.drawable.ic_search_edit_text_lite,
                leftOrRight = LayoutDirection.LEFT
            )
            binding.rootLayout.background = null
        }
    }
}
