/*
 * Restyles the currency search bar of a CurrencyFragment as its search field gains or loses focus,
 * toggling the cancel button, swapping the left search icon and adding or removing the container's
 * selected stroke.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.setIcon
import com.garnedor.bestbudget.utils.extensions.showView

class CurrencySearchFocusListener(
    val fragment: CurrencyFragment
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.searchCancelButton.showView()
            fragment.binding.etSearch.setIcon(R.drawable.ic_search_150, null, LayoutDirection.LEFT, null)
            fragment.binding.searchContainer.setBackgroundResource(R.drawable.stroke_selected)
        } else {
            fragment.binding.searchCancelButton.hideView()
            // On losing focus the clear button is hidden as well, while the focus branch leaves it
            // as it is.
            fragment.binding.searchClearButton.hideView()
            fragment.binding.etSearch.setIcon(R.drawable.ic_search_white, null, LayoutDirection.LEFT, null)
            fragment.binding.searchContainer.background = null
        }
    }
}
