/*
 * Builds a transaction filter sheet. It has a titled header with a clickable icon, a radio group
 * that picks which filter section is shown, an animated area that renders that section, and a
 * Reset/Apply bar. All data comes in through uiState, and user actions go back out as
 * TxnFilterUiEvent, through onEvent itself or through small handler objects built from onEvent and
 * an integer code. FilterContent chooses the section to draw from the current filter value, and
 * FilterActionButtons draws the bottom bar.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.VerticalDivider
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.AccountsFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.CategoriesFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.FilterRadioGroupTxn
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.PayeesFilterComponent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DirectionTypeList
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.StatusFilterList

/**
 * Holds no state of its own: each visible choice is read from uiState, so the screen only changes
 * after the caller feeds back an updated uiState in response to the events sent.
 */
@Composable
fun TxnFilterScreen(
    onEvent: (TxnFilterUiEvent) -> Unit,
    uiState: TxnFilterUiState
) {
    // Only the middle Column is weighted, so it takes whatever height is left. The header, radio
    // group and button bar keep their natural sizes, and the bar stays pinned to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- Header Section ---
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            contentAlignment = Alignment.Center
        ) {
            // Title Row with center alignment
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both Rows fill the full width and are stacked in the same Box, so the title is
                // centered across the whole sheet whether or not the icon is present.
                TitleText("Filters")
            }

            // End-aligned action icon
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // remember(onEvent) keeps the same handler instance across recompositions and
                // builds a new one only when onEvent changes. The integer code is passed through
                // as it stands.
                iconComponent(R.drawable.ic_done, Modifier.clickable(
                    onClick = remember(onEvent) { TxnFilterActionHandler(onEvent, 1) }
                ), NewAppColors.accentDark)
                // Keeps the icon 20 units in from the end edge.
                HorizontalSpacer(20)
            }
        }

        // --- Filter Button Group ---
        FilterRadioGroupTxn(
            selectedFilter = uiState.filterState,
            disabledFilter = uiState.disabledFilter,
            onFilterSelected = remember(onEvent) { TxnFilterEventAdapter(onEvent, 3) }
        )

        // --- Dynamic Content Area ---
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // When filterState changes, the outgoing section fades and slides out while the new
            // one comes in. During the transition the lambda runs for both states, so
            // FilterContent is given selectedFilterState rather than uiState.filterState;
            // otherwise the outgoing section would be drawn as the new one.
            AnimatedContent(
                targetState = uiState.filterState,
                // A 300 ms fade with a vertical slide, in and out together.
                transitionSpec = {
                    (androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(300)) + androidx.compose.animation.slideInVertically()) togetherWith
                        (androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(300)) + androidx.compose.animation.slideOutVertically())
                },
                label = "FilterContentAnimation"
            ) { selectedFilterState ->
                FilterContent(
                    filter = selectedFilterState,
                    state = uiState,
                    onEvent = onEvent
                )
            }
        }

        // --- Action Buttons ---
        FilterActionButtons(
            onApply = remember(onEvent) { TxnFilterActionHandler(onEvent, 2) },
            onReset = remember(onEvent) { TxnFilterActionHandler(onEvent, 0) }
        )
    }
}

/**
 * Draws one section, matching filter against the FilterOptionTransaction cases. Because the when
 * is a statement, any other BestBudgetFilter value matches nothing and leaves only the empty
 * centered Box.
 */
@Composable
fun FilterContent(
    filter: BestBudgetFilter,
    state: TxnFilterUiState,
    onEvent: (TxnFilterUiEvent) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        when (filter) {
            FilterOptionTransaction.Date -> {
                // The adapter is remembered on onEvent, like the other handlers here, so the
                // section does not get a new callback on every recomposition.
                DateFilterComponent(state.selectedDate, remember(onEvent) { TxnFilterEventAdapter(onEvent, 0) })
            }
            FilterOptionTransaction.Type -> {
                // Type and Status hand back the tapped kind (checked when not yet chosen); Payees get the raw onEvent.
                DirectionTypeList(state.selectedTxnTypes) { onEvent(TxnFilterUiEvent.OnTypeChecked(it !in state.selectedTxnTypes, it)) }
            }
            // Works like Type: the flag is true only when the tapped status is not already in
            // selectedStatus. For example, tapping a status already selected sends
            // OnStatusChecked(false, thatStatus). The set is the one captured at the last
            // composition.
            FilterOptionTransaction.Status -> {
                StatusFilterList(state.selectedStatus, { onEvent(TxnFilterUiEvent.OnStatusChecked(it !in state.selectedStatus, it)) })
            }
            FilterOptionTransaction.Accounts -> {
                // Accounts and Categories each get an item handler and a tri-state adapter, and
                // they share one isLoading flag with Payees. A single loading state therefore
                // covers all three lists.
                AccountsFilterComponent(
                    toggleableState = state.accountsToggleState,
                    accounts = state.accounts,
                    onAccountChecked = remember(onEvent) { TxnFilterItemCheckHandler(onEvent, 0) },
                    onTriStateChecked = remember(onEvent) { TxnFilterEventAdapter(onEvent, 1) },
                    isLoading = state.isLoading
                )
            }
            FilterOptionTransaction.Categories -> {
                // The codes here differ from those in the Accounts branch, so the same handler
                // classes can tell the two sections apart.
                CategoriesFilterComponent(
                    toggleableState = state.categoryToggleState,
                    onCategoryChecked = remember(onEvent) { TxnFilterItemCheckHandler(onEvent, 1) },
                    onTriStateChecked = remember(onEvent) { TxnFilterEventAdapter(onEvent, 2) },
                    categories = state.categories,
                    isLoading = state.isLoading
                )
            }
            // Payees gets onEvent directly and builds its own events from it.
            FilterOptionTransaction.Payees -> {
                PayeesFilterComponent(
                    onEvent = onEvent,
                    payees = state.payees,
                    loading = state.isLoading,
                    toggleableState = state.payeesToggleState
                )
            }
        }
    }
}

/**
 * The caller's modifier is applied only to the outer Column. The inner Row always fills that
 * width.
 */
@Composable
fun FilterActionButtons(onApply: () -> Unit, onReset: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A thin rule separates the bar from the scrolling filter content above it.
        HorizontalDivider(thickness = 0.3.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(NewAppColors.white),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons have weight(1f), so they split the row evenly. The zero-width
            // transparent border and RectangleShape remove the outlined look and leave flat text
            // targets.
            OutlinedButton(
                onClick = onReset,
                modifier = Modifier.weight(1f).heightIn(min = 40.dp),
                border = BorderStroke(0.dp, Color.Transparent),
                shape = RectangleShape,
                content = { TitleText(text = "Reset", fontWeight = FontWeight.W400, fontSize = 18.sp, color = NewAppColors.textBody) }
            )
            // A short divider centered between the two buttons, kept to 20 units tall so it does
            // not span the full bar height.
            VerticalDivider(
                modifier = Modifier
                    .height(20.dp)
                    .align(Alignment.CenterVertically),
                thickness = 1.dp
            )
            // Styled the same as Reset so the two halves match; only the label and callback
            // differ.
            OutlinedButton(
                onClick = onApply,
                modifier = Modifier.weight(1f).heightIn(min = 40.dp),
                border = BorderStroke(0.dp, Color.Transparent),
                shape = RectangleShape,
                content = { TitleText("Apply", fontWeight = FontWeight.W400, fontSize = 18.sp, color = NewAppColors.textBody) }
            )
        }
    }
}
