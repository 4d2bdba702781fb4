/*
 * Selectable payee entry for the filter lists, labelled by its name and tied to a parent through a
 * required parentItemId.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import com.garnedor.bestbudget.core.ui.util.SimpleListItem

data class PayeeItem(
    override val itemId: String,
    val itemName: String,
    override val isChecked: Boolean = false,
    val parentItemId: String,
) : SimpleListItem {
    override val label = itemName

    companion object {
        /**
         * Changes the selection state and keeps the other fields.
         */
        fun withChecked(item: PayeeItem, isChecked: Boolean) =
            PayeeItem(item.itemId, item.itemName, isChecked, item.parentItemId)
    }
}
