/*
 * Groups category entries under one heading, exposing parentItemName as title and innerList as
 * children; it has the same shape as the account group type.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.core.ui.util.SimpleListItemParent

data class CategoryParent(
    val parentItemId: String,
    val parentItemName: String,
    val innerList: List<SimpleListItem> = emptyList(),
) : SimpleListItemParent {
    override val title = parentItemName
    override val children = innerList

    companion object {
        fun withInnerList(
            parent: CategoryParent,
            list: ArrayList<SimpleListItem>
        ): CategoryParent {
            // Returns an instance with the same id and name and the given list as children.
            return CategoryParent(parent.parentItemId, parent.parentItemName, list)
        }
    }
}
