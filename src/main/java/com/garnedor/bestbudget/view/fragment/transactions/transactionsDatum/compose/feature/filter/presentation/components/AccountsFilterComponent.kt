/*
 * Shows the account filter panel: a shimmer placeholder while loading, otherwise an empty-state
 * message that animates in when there are no accounts, above a scrollable list. The list starts
 * with a tri-state checkbox row, followed by one row per account group. The composable keeps no
 * state of its own. The caller supplies the checkbox state and the account list, receives user
 * actions through the two callbacks, and recomposes this view with updated values.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.NoSearchResult
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.core.ui.components.SimpleItemParent
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountParent

@Composable
fun AccountsFilterComponent(
    toggleableState: ToggleableState,
    accounts: List<AccountParent>,
    onAccountChecked: (SimpleListItem, Boolean) -> Unit,
    onTriStateChecked: (ToggleableState) -> Unit,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, nothing else is composed, so the accounts and the checkbox state are
        // ignored until isLoading turns false.
        if (isLoading) {
            ShimmerPlaceholder()
        } else {
            Column {
                // The message and the list are siblings inside the Column, so an empty account
                // list still shows the tri-state row under the message.
                AnimatedVisibility(
                    visible = accounts.isEmpty()
                ) {
                    NoSearchResult(
                        imagePainterId = R.drawable.no_account_transactions_list,
                        noItemsTitle = stringResource(R.string.no_result),
                        noItemsDescription = stringResource(R.string.no_accounts_to_filter)
                    )
                }

                LazyColumn {
                    // Tri-state checkbox that toggles all accounts at once
                    item {
                        val modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 0.dp
                        )

                        TriStateCheckboxRow(
                            toggleableState,
                            { onTriStateChecked(toggleableState) },
                            modifier
                        )
                    }

                    // Groups with an empty innerList still take a list slot but draw nothing.
                    // Because the empty-state check looks only at accounts itself, a list of only
                    // childless groups shows neither the message nor any account rows.
                    items(accounts) { parent ->
                        parent.apply {
                            // Parents without child accounts are not shown
                            if (innerList.isNotEmpty()) {
                                // Each child toggle is forwarded unchanged, with the item and its
                                // new checked value.
                                SimpleItemParent(this, { item, checked ->
                                    onAccountChecked(item, checked)
                                }, Modifier)
                            }
                        }
                    }
                }
            }
        }
    }
}
