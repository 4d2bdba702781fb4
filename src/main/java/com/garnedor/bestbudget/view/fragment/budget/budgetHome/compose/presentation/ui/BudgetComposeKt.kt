/*
 * Lays out the budget home body: a pull-to-refresh box holding an allocation header, an overspent
 * banner, and a scrollable list of budget groups under column headers. The only state kept here is
 * list scroll and per-row interaction sources. Every user action becomes a BudgetUiEvent sent up
 * through onEvent, so the caller owns refreshing, amounts and counts and must pass new values back
 * in.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.util.getFontScaledSp
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.AllocationHeader
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.BudgetGroupItem
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.OverSpentCountComponent

/**
 * Stateless: the spinner, the available amount and the overspent count come only from parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BudgetAllocationsCompose(
    title: String,
    onEvent: (BudgetUiEvent) -> Unit,
    groups: List<BudgetGroup>,
    refreshing: Boolean,
    allocationAmount: Double,
    overSpentCount: Int
) {
    // Pulling only emits OnRefresh; the spinner stays up for as long as the caller keeps
    // refreshing true.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = { onEvent(BudgetUiEvent.OnRefresh) }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AllocationHeader(
                available = allocationAmount,
                onAllocate = {onEvent.invoke(BudgetUiEvent.OnGlobalAllocationClick())}
            )
            // Shown only for a count above zero, so zero or a negative count hides the banner,
            // animating in and out as the count crosses that threshold.
            AnimatedVisibility(visible = overSpentCount > 0) {
                OverSpentCountComponent(
                    count = overSpentCount
                ) { onEvent.invoke(BudgetUiEvent.OnOverSpentClick()) }
            }
            // The title argument is forwarded as BudgetList's selectedId, which reaches every
            // BudgetGroupItem.
            BudgetList(title, onEvent, groups)
        }
    }
}

@Composable
fun BudgetList(
    selectedId: String,
    onEvent: (BudgetUiEvent) -> Unit,
    groups: List<BudgetGroup>
) {
    // Remembered so the scroll position survives recomposition, for example when groups is
    // replaced after a refresh.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Column headers above the group list
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row in the ratio 34:33:34, so a 303dp row gives about 102dp of
            // blank space, 99dp for Allocated and 102dp for Available.
            Spacer(Modifier.weight(.34f))
            val allocationTextSize = getFontScaledSp(10)
            EllipsizedText(
                text = "Allocated",
                modifier = Modifier
                    .weight(.33f)
                    .padding(end = 4.dp),
                fontSize = allocationTextSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
            EllipsizedText(
                text = "Available",
                modifier = Modifier.weight(.34f),
                fontSize = getFontScaledSp(10),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }

        HorizontalDivider(thickness = Dp(.3f))
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,

            ) {
            // Each group becomes its own lazy item in list order; no key is given, so items are
            // identified by position.
            groups.forEach { budgetGroup ->
                item {
                    // indication = null removes the press ripple, and each item remembers its own
                    // interaction source; each click builds an ActionLambda from code 12, onEvent
                    // and the group, then invokes it at once.
                    val clickableModifier = Modifier
                        .animateItem()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { ActionLambda(12, onEvent, budgetGroup)() }
                        )
                    BudgetGroupItem(selectedId, onEvent, budgetGroup, clickableModifier)
                }
            }
        }
    }
}
