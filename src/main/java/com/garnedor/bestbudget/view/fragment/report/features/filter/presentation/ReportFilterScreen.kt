/*
 * Builds the report filter panel as one column: a title bar with a clear-filters icon, a radio
 * group that picks which filter section is shown, an animated content area for that section, and
 * apply and reset buttons. Nothing is held locally; everything drawn is read from
 * ReportFilterUiState, and all user input leaves through the single onEvent callback, wrapped in
 * adapter objects. The selected section comes from uiState.filterState, which drives both the
 * radio group and FilterOptionContent through AnimatedContent.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.FilterOptionReports
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components.CatGroupFilterComponent
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components.FilterRadioGroupReports
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterActionButtons
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.AccountsFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.CategoriesFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterComponent

/**
 * Stateless screen: the caller owns the state and handles every event, so a change only shows
 * after the caller passes a new uiState.
 */
@Composable
fun ReportFilterScreen(
    onEvent: (ReportFilterUiEvent) -> Unit,
    uiState: ReportFilterUiState,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks two full-width Rows on top of each other, so the title stays centred
        // across the whole width while the icon sits at the end, with at least 50dp of height.
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                TitleText("Filters")
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This sends the same ResetFilter event as the reset button below, so both
                // paths reset the filters the same way.
                iconComponent(R.drawable.ic_clean_filters, Modifier.clickable(onClick = ReportFilterActionAdapter(onEvent, 0)), tint = NewAppColors.iconTint)
                HorizontalSpacer(20)
            }
        }
        // filterIsInstance keeps only FilterOptionReports entries from the options list; if there
        // are none, the radio group gets an empty list. The same filterState marks the selected
        // option and picks the content below.
        FilterRadioGroupReports(
            filters = uiState.filterType.options.filterIsInstance<FilterOptionReports>(),
            selectedFilter = uiState.filterState,
            onFilterSelected = ReportFilterEventAdapter(onEvent, 3),
        )
        // weight(1f) gives this area all the height that is left, which keeps FilterActionButtons
        // pinned to the bottom of the screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When filterState changes, the old content fades out while the new content fades in.
            // The lambda gets the state for each piece of content, so during the fade the outgoing
            // content still draws its own filter.
            AnimatedContent(
                targetState = uiState.filterState,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "FilterContentAnimation"
            ) { selectedFilterState ->
                FilterOptionContent(
                    filter = selectedFilterState,
                    state = uiState,
                    onEvent = onEvent,
                )
            }
        }
        // Apply and reset use the same adapter type with different codes; the reset arguments
        // match the clear icon above.
        FilterActionButtons(
            onApply = ReportFilterActionAdapter(onEvent, 2),
            onReset = ReportFilterActionAdapter(onEvent, 0)
        )
    }
}

/**
 * Maps one filter value to its section, reading only the parts of state that section needs.
 */
@Composable
fun FilterOptionContent(
    filter: BestBudgetFilter,
    state: ReportFilterUiState,
    onEvent: (ReportFilterUiEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Matches against the FilterOptionReports objects; any other BestBudgetFilter value falls
        // through to the empty else branch.
        when (filter) {
            FilterOptionReports.Date -> {
                DateFilterComponent(
                    option = state.selectedDate,
                    onDateChange = ReportFilterEventAdapter(onEvent, 0)
                )
            }

            FilterOptionReports.Accounts -> {
                // One isLoading flag from the state is shared by the accounts, categories and
                // group sections.
                val isLoading = state.isLoading
                AccountsFilterComponent(
                    toggleableState = state.accountsToggleState,
                    accounts = state.accounts,
                    isLoading = isLoading,
                    onAccountChecked = CheckedChangeAdapter(onEvent, 0),
                    onTriStateChecked = { current ->
                        ReportFilterEventAdapter(onEvent, 1)(current != ToggleableState.On)
                    }
                )
            }

            FilterOptionReports.Categories -> {
                val isLoading = state.isLoading
                CategoriesFilterComponent(
                    toggleableState = state.categoryToggleState,
                    categories = state.categories,
                    isLoading = isLoading,
                    onCategoryChecked = CheckedChangeAdapter(onEvent, 1),
                    onTriStateChecked = { current ->
                        ReportFilterEventAdapter(onEvent, 2)(current != ToggleableState.On)
                    }
                )
            }

            FilterOptionReports.CatGroup -> {
                val isLoading = state.isLoading
                // Unlike the other sections, this one gets the raw onEvent instead of adapters, so
                // it builds its own events.
                CatGroupFilterComponent(
                    onEvent = onEvent,
                    groups = state.categoryGroup,
                    isLoading = isLoading,
                    toggleState = state.catGroupToggleState
                )
            }

            // Any other filter option shows no content
            else -> {}
        }
    }
}
