/*
 * Switches the search bar between focused and unfocused looks on the datum's binding. Gaining
 * focus shows the cancel text, puts the dark search icon on the left of etSearch and sets the
 * focus background. Losing focus hides the cancel and clear controls, puts the light icon back and
 * removes the container background.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show

class DatumFocusListener(
    val datum: TransactionsDatum
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val binding = datum.binding
        with(binding) {
            if (hasFocus) {
                tvCancel.show()
                etSearch.setDrawable(
                    resId = R.drawable.ic_search_edit_text_dark, direction = LayoutDirection.LEFT
                )
                searchContainer.setBackgroundResource(R.drawable.search_focus_background)
            } else {
                tvCancel.hide()
                // The clear button is only hidden here; gaining focus does not show it.
                ivClear.hide()
                etSearch.setDrawable(
                    resId = R.drawable.ic_search_edit_text_lite, direction = LayoutDirection.LEFT
                )
                searchContainer.background = null
            }
        }
    }
}
