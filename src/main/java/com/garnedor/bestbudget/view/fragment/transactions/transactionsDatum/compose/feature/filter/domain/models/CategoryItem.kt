/*
 * Selectable category entry for the filter lists, labelled by its name; unlike the account entry,
 * parentItemId has no default and must be supplied.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import com.garnedor.bestbudget.core.ui.util.SimpleListItem

data class CategoryItem(
    override val itemId: String,
    val itemName: String,
    override val isChecked: Boolean = false,
    val parentItemId: String,
) : SimpleListItem {
    override val label = itemName

    companion object {
        /**
         * Rebuilds the item with a new isChecked value and keeps the other fields.
         */
        fun withChecked(item: CategoryItem, isChecked: Boolean) =
            CategoryItem(item.itemId, item.itemName, isChecked, item.parentItemId)
    }
}
