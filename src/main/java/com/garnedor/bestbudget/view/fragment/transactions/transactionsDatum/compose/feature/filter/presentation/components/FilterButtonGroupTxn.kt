/*
 * Renders the transaction filter choices as a three-column grid inside a padded, full-width
 * column. A top-level list fixes which options appear and in what order. The composable compares
 * each option with the caller's selected and disabled filters and passes the resulting flags to
 * FilterOption, and a click sends the tapped option back through onFilterSelected. No selection
 * state is held here, so the caller must recompose with a new selectedFilter for the mark to move.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction

/**
 * The order of these additions is the grid order: with three columns, Date, Type and Status fill
 * the first row, and Accounts, Categories and Payees fill the second.
 */
val filterOptions = buildList<FilterOptionTransaction> {
    add(FilterOptionTransaction.Date)
    add(FilterOptionTransaction.Type)
    add(FilterOptionTransaction.Status)
    add(FilterOptionTransaction.Accounts)
    add(FilterOptionTransaction.Categories)
    add(FilterOptionTransaction.Payees)
}

/**
 * Shows every option in filterOptions. The one equal to selectedFilter is marked selected, and the
 * one equal to disabledFilter is disabled. A null disabledFilter matches no option, so every
 * option stays enabled.
 */
@Composable
fun FilterRadioGroupTxn(
    selectedFilter: BestBudgetFilter,
    disabledFilter: BestBudgetFilter?,
    onFilterSelected: (FilterOptionTransaction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(NewAppColors.background)
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val options = filterOptions

        // GridCells.Fixed(3) splits the width into three equal columns, so the six options make
        // two rows, and a seventh would start a third row holding one item.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            columns = GridCells.Fixed(3),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(options) { filter ->
                    val isSelected = filter == selectedFilter
                    // The option matching the disabled filter is shown disabled
                    val isEnabled = filter != disabledFilter

                    // The click lambda captures this option, so the callback receives the tapped
                    // option itself; whether a disabled option can still fire it is left to
                    // FilterOption.
                    FilterOption(
                        selected = isSelected,
                        enabled = isEnabled,
                        filterButtonDomain = filter,
                        onClick = { onFilterSelected(filter) }
                    )
                }
            }
        )
    }
}
