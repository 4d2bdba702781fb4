/*
 * Draws the category-group filter: while loading, only a shimmer placeholder shows; otherwise a
 * tri-state select-all row leads a lazy list of group rows. Every user action goes to onEvent as a
 * ReportFilterUiEvent. The caller supplies toggleState and groups, so this composable keeps no
 * selection state of its own.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.core.ui.components.SimpleListItem
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiEvent

@Composable
fun CatGroupFilterComponent(
	onEvent: (ReportFilterUiEvent) -> Unit,
	groups: List<CatGroupItem>,
	isLoading: Boolean,
	toggleState: ToggleableState,
) {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		if (isLoading) {
			ShimmerPlaceholder()
		} else {
			// An empty list shows the no-groups placeholder above the select-all row.
			AnimatedVisibility(
				visible = groups.isEmpty(),
				content = ComposableSingletons.noCategoryGroupsContent,
			)

			LazyColumn {
				item {
					// Tapping sends ToggleCatGroup(true) when the row is Off or Indeterminate, and
					// ToggleCatGroup(false) only when it is On, so a partial selection becomes a
					// full one.
					TriStateCheckboxRow(
						modifier = Modifier.padding(end = 20.dp),
						toggleState = toggleState,
						onCheckChange = { onEvent(ReportFilterUiEvent.ToggleCatGroup(toggleState != ToggleableState.On)) },
					)
				}
				// The extra divider before the first group separates it from the select-all row.
				// With three groups, dividers appear before index 0, after 0 and after 1.
				itemsIndexed(groups) { index, item ->
					if (index == 0) {
						HorizontalDivider()
					}

					SimpleListItem(
						item = item,
						onCheckedChange = { clicked, checked ->
							try {
								// A clicked item that is not a CatGroupItem fails this cast inside
								// the try, so the error is printed and no event is sent.
								onEvent(ReportFilterUiEvent.OnCatGroupChecked(checked, clicked as CatGroupItem))
							} catch (e: Exception) {
								e.printStackTrace()
							}
						},
					)

					// Divider between items, none after the last one
					if (index < groups.lastIndex) {
						HorizontalDivider()
					}
				}
			}
		}
	}
}
