/*
 * Handles two events for OverFundedGroupsFragment, chosen by kind. Kind 0 takes the loaded list of
 * OverFundedGroups and installs it in a new adapter whose row callback is a kind-1 instance. Any
 * other kind takes a tapped OverFundedCategories.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.os.Bundle
import com.garnedor.bestbudget.data.model.response.OverFundedCategories
import com.garnedor.bestbudget.data.model.response.OverFundedGroups

class OverFundedGroupsCallback(
    private val fragment: OverFundedGroupsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val groups = value as ArrayList<OverFundedGroups>
                fragment.adapterOverFundedGroup =
                    AdapterOverFundedGroup(groups, OverFundedGroupsCallback(fragment, 1))
                fragment.binding.icRv.adapter = fragment.adapterOverFundedGroup
            }
            else -> {
                val category = value as OverFundedCategories
                // A null categoryId is sent as an empty string. The block passed to the transfer
                // calls getData with the same category under the "category" key.
                fragment.viewModel.transferFundsFromOverFundedToOverSpentCategory(category.categoryId.orEmpty()) {
                    fragment.getData(Bundle().apply {
                        putParcelable("category", category)
                    })
                }
            }
        }
    }
}
