/*
 * A two-argument callback whose mode picks its job: mode 0 adds the set in the second argument to
 * the category ids of the view model's filter request, and any other mode takes the first argument
 * as a FilterItem and updates the filter content container's visibility using that item's
 * viewGroupToShow.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import android.view.View
import com.garnedor.bestbudget.data.model.FilterItem
import com.garnedor.bestbudget.utils.extensions.applyVisibility

@Suppress("UNCHECKED_CAST")
class TransactionFilterAction(
    private val filter: TransactionFilter,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // If filterRequest or its categoryId is null, the safe calls skip the add and the
                // ids are dropped without error.
                filter.viewModel.filterRequest?.categoryId?.addAll(p2 as Set<String>)
            }
            else -> {
                val filterItem = p1 as FilterItem
                // The cast only checks that the second argument is an Int and throws if it is not.
                p2 as Int
                filter.binding.filterContentContainer.applyVisibility(View.VISIBLE)
                filter.binding.filterContentContainer.applyVisibility(View.GONE, filterItem.viewGroupToShow)
            }
        }
    }

}
