/*
 * Routes clicks from the currency search controls of a CurrencyFragment, picking the behaviour by
 * the action code fixed when the listener is built, so each instance serves one button.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.utils.extensions.focusView
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showKeyboard

class CurrencySearchClickListener(
    val fragment: CurrencyFragment,
    val action: Int
) : View.OnClickListener{
    // action: 0 and 1 act on the search field, anything else navigates up
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.binding.etSearch.focusView()
                fragment.binding.etSearch.setText(null)
            }
            1 -> {
                fragment.binding.etSearch.setText(null)
                fragment.binding.etSearch.showKeyboard()
                // The clicked button hides itself once the field is cleared and the keyboard is
                // shown.
                view!!.hideView()
            }
            else -> {
                // Leaves the currency screen through the fragment's NavController.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
