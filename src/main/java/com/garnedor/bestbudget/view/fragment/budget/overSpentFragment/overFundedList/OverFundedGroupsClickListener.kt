/*
 * Click handling for OverFundedGroupsFragment, selected by kind: 0 navigates up; 1 clears the
 * search field, opens the keyboard on it and hides the clicked view; any other kind closes the
 * keyboard.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.showKeyboard

class OverFundedGroupsClickListener(
    private val fragment: OverFundedGroupsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Setting the text to null empties the field before the keyboard opens for new
                // input.
                fragment.binding.search.text = null
                showKeyboard(fragment.binding.search)
                view.hide()
            }
            else -> {
                hideKeyboard(fragment.binding.search)
            }
        }
    }
}
