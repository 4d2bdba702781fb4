/*
 * Draws the category-group part of the report filter list: a tri-state select-all row and one
 * checkable row per group, and both report through onEvent.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.SimpleListItem
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiEvent
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem

/** FilterListLambda's select-all row: its click toggles every category group (FilterToggleClickLambda kind 0). */
@Composable
fun CatGroupHeader(toggleableState: ToggleableState, onEvent: (ReportFilterUiEvent) -> Unit) {
    // The current tri-state goes to both the row and its click lambda, so the lambda is built with
    // the same state the row shows.
    TriStateCheckboxRow(toggleableState, FilterToggleClickLambda(onEvent, toggleableState, 0), Modifier.padding(end = 20.dp))
}

/** FilterListLambda's row of one category group. */
@Composable
fun CatGroupRow(group: Any?, onEvent: (ReportFilterUiEvent) -> Unit) {
    // Both group and the clicked item are cast to CatGroupItem. A check change is sent as
    // OnCatGroupChecked with the new checked value and that item.
    SimpleListItem(group as CatGroupItem) { clicked, checked ->
        onEvent(ReportFilterUiEvent.OnCatGroupChecked(checked, clicked as CatGroupItem))
    }
}
