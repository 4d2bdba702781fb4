/*
 * Shows the payee part of the transaction filter: a shimmer while loading, otherwise a lazy list.
 * The list starts with a select-all checkbox and has one checkable row per payee. All state comes
 * in as parameters, and every user action goes out through onEvent as a TxnFilterUiEvent. The
 * caller therefore owns both the payee list and the combined toggle state, and this composable
 * only reflects them.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent

@Composable
fun PayeesFilterComponent(
    onEvent: (TxnFilterUiEvent) -> Unit,
    payees: List<PayeeItem>,
    loading: Boolean,
    toggleableState: ToggleableState,
) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // While loading, only the placeholder is drawn; the empty message and the list are not
        // composed at all.
        if(loading) ShimmerPlaceholder()
        else {
            // With an empty list the message fades in, but the LazyColumn below is still composed,
            // so the select-all row stays visible on its own under the message.
            AnimatedVisibility(visible = payees.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .selectableGroup(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "No Payee Found",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            // Slot 0 of the lazy list is the checkbox row, and payee rows follow. Each payee row
            // is looked up by index in payees, so the row built for index n shows payees[n].
            LazyColumn(
                reverseLayout = false,
                content = {
                    // Tri-state "select all" row above the payee list
                    item {
                        // The checkbox shows toggleableState exactly as passed in; it is not
                        // worked out from payees here.
                        with(CheckboxItemContent(toggleableState, onEvent)) { invoke() }
                    }
                    itemsIndexed(payees) { index, _ ->
                        with(PayeesItemContentLambda(payees, payees, onEvent)) { invoke(index) }
                    }
                }
            )
        }
    }
}
