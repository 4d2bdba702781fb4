/*
 * Lays out report filter options as a three-column grid of chips on the filter-background panel.
 * Each chip compares its option with selectedFilter to decide its highlight. A tap sends that
 * option to onFilterSelected. The caller owns the selection, so it must pass the new one back for
 * the highlight to move.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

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
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.FilterOptionReports
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.FilterOption

@Composable()
public fun FilterRadioGroupReports(
  filters: List<FilterOptionReports>,
  selectedFilter: BestBudgetFilter,
  onFilterSelected: (FilterOptionReports) -> Unit
) {
  // A fixed column count, so the row count grows with the list: for example, 7 filters give rows
  // of 3, 3 and 1.
  val columns: Int = 3
  Column(
      modifier = Modifier.background(NewAppColors.filterBackground).padding(8.dp).fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
  ) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      items(filters) { filter ->
        val isSelected: Boolean = filter == selectedFilter
        // The second argument is always true, because filter comes from a List of non-null
        // FilterOptionReports.
        FilterOption(isSelected, filter != null, filter) {
          // This only reports the tapped option. Nothing here changes the selection.
          onFilterSelected.invoke(filter)
        }
      }
    }
  }
}
