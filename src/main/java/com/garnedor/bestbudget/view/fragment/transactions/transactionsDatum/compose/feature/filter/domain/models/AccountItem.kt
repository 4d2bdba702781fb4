/*
 * Selectable account entry for the filter lists; its name doubles as the list label and
 * parentItemId ties it to a group.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import com.garnedor.bestbudget.core.ui.util.SimpleListItem

data class AccountItem(
    override val itemId: String,
    val itemName: String,
    override val isChecked: Boolean = false,
    val parentItemId: String = "",
) : SimpleListItem {
    override val label = itemName

    companion object {
        /**
         * Same as copy(isChecked = ...): it changes the selection state and keeps the other
         * fields.
         */
        fun withChecked(item: AccountItem, isChecked: Boolean) =
            AccountItem(item.itemId, item.itemName, isChecked, item.parentItemId)
    }
}
