/*
 * Callback for OverSpentCategoriesFragment with two modes chosen by kind. Kind 0 receives the
 * observed list of over-spent categories. A non-empty list shows the list layout and a count, and
 * installs an AdapterOverspentCategory whose row taps go to a kind-1 instance. An empty list shows
 * the empty state instead. Kind 1 receives the tapped OverSpentCategory and navigates to the
 * over-spent detail screen with the category and the view model's date.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.selectedDateOf
import com.garnedor.bestbudget.utils.extensions.show
import java.util.Locale

class OverSpentCategoriesCallback(private val fragment: OverSpentCategoriesFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when(kind) {
            0 -> {
                val overSpentCategories = data as ArrayList<OverSpentCategory>
                with(fragment) {
                    with(binding) {
                        with(viewModel) {
                            if(overSpentCategories.isNotEmpty()) {
                                emptyStateLayout.hide()
                                listLayout.show()
                                divider.show()
                                // The count is zero-padded to two digits using an English locale:
                                // 7 categories shows "07", and 12 shows "12".
                                countText.text = String.format(Locale.ENGLISH, "%02d", overSpentCategories.size)
                                val date = formatDate("yyyy-MM", selectedDateOf(fragment))
                                recyclerView.adapter =
                                    AdapterOverspentCategory(
                                        overSpentCategories,
                                        if (date == this.date) {
                                            OverSpentCategoriesCallback(fragment, 1)
                                        } else OverSpentCategoriesCallback(fragment, 1)
                                    )
                            } else {
                                // With no categories, the count label shows the R.string.no text
                                // rather than "00".
                                countText.text = getString(R.string.no)
                                emptyStateLayout.show()
                                listLayout.hide()
                                divider.hide()
                            }
                        }

                    }
                }
            }
            else -> {
                val spentCategory = data as OverSpentCategory
                val bundle = Bundle().apply {
                    putParcelable("category", spentCategory)
                    // The date passed along is the view model's date, which the fragment took from
                    // its own "selectedDate" argument.
                    putString("selectedDate", fragment.viewModel.date)
                }
                fragment.findNavController().navigate(R.id.action_overSpentCategoriesFragment_to_overSpentFragment, bundle, null, null)
            }
        }
    }

}
