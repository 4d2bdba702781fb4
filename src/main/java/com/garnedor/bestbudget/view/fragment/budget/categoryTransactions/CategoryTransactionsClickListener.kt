/*
 * Handles clicks on the category transactions screen, choosing the action from the kind code given
 * at construction and acting on the owner fragment's binding.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showKeyboard

class CategoryTransactionsClickListener(val owner: CategoryTransactions, val kind : Int): View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            when (kind) {
                // Kind 0 navigates back up the navigation stack.
                0 -> {
                    findNavController().navigateUp()
                }
                // Kind 1 clears the search text, opens the keyboard on it and hides the tapped
                // view; any other kind only hides the keyboard.
                1 -> {
                    binding.etSearch.setText(null)
                    showKeyboard(binding.etSearch)
                    hideView(view)
                }
                else -> {
                    hideKeyboard(binding.etSearch)
                }
            }
        }
    }
}
