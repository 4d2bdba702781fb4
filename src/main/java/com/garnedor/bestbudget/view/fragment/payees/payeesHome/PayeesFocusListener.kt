/*
 * Switches the search bar between its active and idle looks as the search field gains or loses
 * focus, working through the fragment's binding.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show

class PayeesFocusListener(private val fragment: PayeesFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.binding.apply {
            if (hasFocus) {
                tvCancel.show()
                etSearch.setDrawable(2131231280, left = LayoutDirection.LEFT)
                searchLayout.setBackgroundResource(R.drawable.xml_bacground_corner_gradient)
            } else {
                // Losing focus hides both the cancel and the clear controls and removes the
                // background, undoing what gaining focus set.
                tvCancel.hide()
                ivClear.hide()
                etSearch.setDrawable(2131231282, left = LayoutDirection.LEFT)
                searchLayout.background = null
            }
        }
    }
}
