/*
 * Sends a list row's check change to onEvent as an account or category event. A fixed kind code
 * picks the event, and the row is cast to the matching model.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem

class TxnFilterItemCheckHandler(
    val onEvent: (TxnFilterUiEvent) -> Unit,
    val kind: Int
) : (SimpleListItem, Boolean) -> Unit {

    override fun invoke(item: SimpleListItem, isChecked: Boolean) {
        // Kind 0 means accounts; every other code is treated as categories.
        when (kind) {
            0 -> {
                try {
                    onEvent(
                        TxnFilterUiEvent.OnAccountChecked(isChecked, item as AccountItem)
                    )
                } catch (e: Exception) {
                    // Any exception, such as a row that is not an AccountItem, is printed and
                    // dropped, so no event goes out.
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    onEvent.invoke(
                        TxnFilterUiEvent.OnCategoryChecked(isChecked, item as CategoryItem)
                    )
                } catch (e: Exception) {
                    // As in the account branch, a row that is not a CategoryItem sends nothing.
                    e.printStackTrace()
                }
            }
        }
    }
}
