/*
 * A focus-change listener whose kind selects one of five reactions, with target cast differently
 * for each kind. Kinds 0 and 1 forward to PlaidSearchView.a and
 * CategoryTransactions.onSearchFocusChange. Kinds 2 and 3 restyle search UI: kind 2 changes a
 * row's background, and kind 3 changes a fragment's cancel text, icons and border. Any other kind
 * treats target as an array of EditText and calls ViewUtils.d only when none of them holds focus.
 */
package app.ui.listeners

import android.view.View
import android.widget.EditText
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.RowItemManageCategoryBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.gone
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.visible
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactions
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList.OverFundedGroupsFragment
import com.google.android.material.internal.ViewUtils
import com.plaid.internal.core.ui_components.PlaidSearchView

class SearchFocusListener(val target: Any, val kind: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {

            0 -> {
                val search = target as PlaidSearchView
                PlaidSearchView.a(search, v, hasFocus)
            }

            1 -> (target as CategoryTransactions).onSearchFocusChange(hasFocus)

            2 -> {
                val binding = target as RowItemManageCategoryBinding
                with(binding) {
                    if (hasFocus)
                        // Gaining focus shows the search_border color, and losing focus makes the
                        // row transparent.
                        root.setBackgroundResource(R.color.search_border)
                    else
                        root.setBackgroundResource(R.color.transparent)
                }
            }

            3 -> {
                val fragment = target as OverFundedGroupsFragment
                with(fragment) {
                    if (hasFocus) {
                        binding.cancelText.visible()
                        binding.searchInput.setDrawable(
                            R.drawable.applied_filter_search_icon,
                            direction = LayoutDirection.LEFT
                        )
                        binding.rootLayout.setBackgroundResource(R.drawable.search_box_focus_border)
                    } else {
                        binding.cancelText.gone()
                        // The clear icon is hidden only on focus loss; the focus branch leaves it
                        // as it is.
                        binding.clearIcon.gone()
                        binding.searchInput.setDrawable(
                            R.drawable.search_icon,
                            direction = LayoutDirection.LEFT
                        )
                        // Setting the background to null removes the focus border rather than
                        // replacing it with another drawable.
                        binding.rootLayout.background = null
                    }
                }
            }

            else -> {
                // The cast is unchecked and fails only when the array is read. With an empty
                // array, ViewUtils.d always runs.
                val fields = target as Array<EditText>
                for (field in fields) {
                    if (field.hasFocus())
                        return
                }
                // Here v can be null, and it is passed on as is.
                ViewUtils.d(v)
            }
        }
    }
}
