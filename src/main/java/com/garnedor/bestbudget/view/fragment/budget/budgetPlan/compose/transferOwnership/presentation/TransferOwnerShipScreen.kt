/*
 * Shows the screen for handing ownership of a budget to another member, built only from a
 * TransferOwnerShipUiState and sending user actions out through onEvent. The state drives nested
 * branches: a full-screen loader while isLoading, a skeleton while membersLoading, then either the
 * member list with a transfer button or a centred message when there are no members.
 * BudgetMembersList draws each member as a tappable row and passes the tapped member back through
 * a callback. The screen keeps no selection of its own, so the highlight and the button colour
 * change only when the caller supplies a new state with selectedMember updated.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.DeviceListSkeleton
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

@Composable
internal fun TransferOwnerShipScreen(
    onEvent: (TransferOwnerShipUiEvent) -> Unit,
    uiState: TransferOwnerShipUiState
) {
    // isLoading is checked before membersLoading, so while both are true only the Loader shows and
    // the app bar is hidden.
    if (uiState.isLoading) {
        Loader()
    } else {
        Column {
            BestBudgetAppBar(title = "Transfer Ownership", navIcon = {
                iconButton(icon = R.drawable.ic_back, onClick = UiEventAction(onEvent, 0))
            })
            AnimatedVisibility(true, enter = fadeIn(), exit = fadeOut()) {
                // The app bar stays visible from here on, and only the body below it switches
                // between the skeleton, the list and the empty message.
                if (uiState.membersLoading) {
                    DeviceListSkeleton()
                } else {
                    // An empty list shows uiState.noBudgetMessage instead of the list, so
                    // BudgetMembersList is only reached with a non-empty members list in this
                    // file.
                    if (uiState.members.isNotEmpty()) {
                        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                                Column() {
                                    VerticalSpacer(15)
                                    RegularText(
                                        text = "Select the person to whom you want to transfer ownership to",
                                        modifier = Modifier.padding(
                                            start = 15.dp
                                        )
                                    )
                                    VerticalSpacer(25)
                                    // The current selection goes in and taps come out through the
                                    // handler that MemberSelectedMapper builds from onEvent, so
                                    // the highlighted row always reflects uiState.selectedMember.
                                    BudgetMembersList(
                                        member = uiState.selectedMember,
                                        members = uiState.members,
                                        onMemberSelected = MemberSelectedMapper(onEvent)
                                    )
                                    Spacer(Modifier.height(18.dp))
                                    // align(Alignment.End) works here because the Surface sits in
                                    // the inner Column's scope, which pushes the transfer button
                                    // to the right edge, inset by 10dp.
                                    Surface(
                                        modifier = Modifier
                                            .align(Alignment.End)
                                            .padding(end = 10.dp),
                                        shape = RoundedCornerShape(4.dp),
                                        color = NewAppColors.white,
                                        contentColor = NewAppColors.white,
                                        tonalElevation = 8.dp,
                                        shadowElevation = 4.dp,
                                        border = BorderStroke(1.dp, NewAppColors.white)
                                    ) {
                                        // The ConfirmTransfer event is sent on every click,
                                        // whether or not a member is selected. Selection only
                                        // changes the button colour.
                                        BasicAccentButton(
                                            onClick = UiEventAction(onEvent, 1),
                                            text = stringResource(R.string.transfer),
                                            // Accent colour only once a member has been picked
                                            backgroundColor = if (uiState.selectedMember != null) NewAppColors.accent else NewAppColors.disabled,
                                            contentColor = 14.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            cornerRadius = 4.dp
                                        )
                                    }
                                }
                        }
                    } else {
                        // The bottom padding of 55dp lifts the centred message slightly above the
                        // true vertical centre of the space under the app bar.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 55.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The message is centred and padded 44dp on each side, so long text
                            // wraps inside a narrower column than the screen width.
                            EllipsizedText(
                                modifier = Modifier.padding(horizontal = 44.dp),
                                text = uiState.noBudgetMessage,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lists budget members under a "Members" heading and marks the one whose memberId equals member's
 * memberId. A row tap hands that row's BudgetMember to onMemberSelected, and the function never
 * changes the selection itself.
 */
@Composable
fun BudgetMembersList(
    member: BudgetMember?,
    members: List<BudgetMember>,
    onMemberSelected: (BudgetMember) -> Unit
) {
    // One interaction source is remembered for the whole list and shared by every row's clickable,
    // and with indication set to null no press ripple is drawn.
    val source = remember { MutableInteractionSource() }
    Column(Modifier.fillMaxWidth()) {
        RegularText(
            text = "Members",
            modifier = Modifier.padding(start = 15.dp),
            fontWeight = FontWeight.SemiBold
        )
        VerticalSpacer(5)
        // With an empty list the heading still shows but the LazyColumn is left out, and
        // animateEnterExit ties the column to this visibility's enter and exit animations.
        AnimatedVisibility(visible = members.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateEnterExit()
            ) {
                items(members) { item ->
                    // Highlight the currently selected member
                    val backgroundColor =
                        if (item.memberId == member?.memberId) NewAppColors.accent.copy(alpha = 0.2f) else NewAppColors.white
                    // Each row is preceded by its own 0.3dp divider, so a divider also appears
                    // above the first member.
                    HorizontalDivider(
                        thickness = 0.3.dp
                    )
                    // heightIn sets a minimum of 45dp so rows can grow with their text. The click
                    // lambda is remembered with onMemberSelected and item as keys, so it is
                    // rebuilt only when the callback or that row's member changes, and animateItem
                    // animates row placement changes inside the LazyColumn.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 45.dp)
                            .background(backgroundColor)
                            .bottomBorder()
                            .animateItem()
                            .clickable(
                                interactionSource = source,
                                indication = null,
                                onClick = remember(
                                    onMemberSelected,
                                    item
                                ) { { onMemberSelected(item) } }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A fixed 20dp gap indents the name from the row's start edge.
                        HorizontalSpacer(width = 20)
                        EllipsizedText(
                            text = item.name,
                            color = NewAppColors.secondaryText
                        )
                        HorizontalSpacer(width = 4)
                        // The email is shown in parentheses after the name and a 4dp gap, so a row
                        // reads as the name followed by "(email)".
                        RegularText(text = "(${item.email})")
                    }
                }
            }
        }
    }
}
