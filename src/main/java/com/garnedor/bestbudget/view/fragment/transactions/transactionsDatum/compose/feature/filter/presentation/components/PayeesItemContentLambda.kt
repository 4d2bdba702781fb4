/*
 * Renders one payee row of the filter list by its index, framing the rows with dividers and
 * passing check changes on as OnPayeeChecked events.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.SimpleListItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent

class PayeesItemContentLambda(
    private val items: List<PayeeItem>,
    private val allItems: List<PayeeItem>,
    private val onEvent: (TxnFilterUiEvent)-> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke( index: Int) {
        val item = items[index]

        // The first row gets a divider above it and every row but the last gets one below, so
        // three payees render as divider, row, divider, row, divider, row.
        if (index == 0) {
            HorizontalDivider()
        }
        SimpleListItem(
            item = item,
            onCheckedChange = { item, checked -> try {
                // If the cast to PayeeItem or the event handler throws, the exception is printed
                // and that check change never reaches the caller.
                onEvent(
                    TxnFilterUiEvent.OnPayeeChecked(
                        payee = item as PayeeItem,
                        isChecked = checked
                    )
                )
            } catch (e: Exception){
                e.printStackTrace()
            } }
        )

        // The last row is judged by allItems, not items; PayeesFilterComponent passes the same
        // list for both.
        if (index < allItems.lastIndex) {
            HorizontalDivider()
        }
    }
}
