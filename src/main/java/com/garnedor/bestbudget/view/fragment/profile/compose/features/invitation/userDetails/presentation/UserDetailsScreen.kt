/*
 * Renders the details page for one user of a shared budget group from a UserDetailsUiState,
 * sending clicks out through onAction or viewActions. UserDetailsScreen reads the viewed user's
 * role and shows, in order, an invitation status row, the user's name and email, and two budget
 * plan sections. Each section swaps a shimmer placeholder for the real list according to
 * shimmerLoading. When the viewed user is a Member and the owner is browsing, status-dependent
 * buttons are added at the bottom. Every callback is a UserDetailsEventDispatcher built with an
 * integer code and kept by remember for as long as its target lambda or actions object stays the
 * same.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BasicTopBar
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.SemiBoldText
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.BudgetList
import com.garnedor.bestbudget.core.ui.components.SimpleItem
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.IconTextRow

/**
 * Shows a status header whose content depends only on invitationStatus. PENDING and EXPIRED show a
 * colored label on the left and the date on the right, so PENDING with date "D" reads "Invitation
 * Pending … Expires on D". ACTIVE shows a plain "Details" label and ignores date.
 */
@Composable
fun InvitationStatusRow(
    invitationStatus: InvitationStatus,
    date: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        when (invitationStatus) {
            InvitationStatus.PENDING -> {
                val textColor = NewAppColors.pendingStatus
                SemiBoldText(
                    text = "Invitation Pending",
                    color = textColor
                )
                // The weighted spacer takes all leftover width in the Row, which pushes the date
                // text to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                SemiBoldText(
                    text = "Expires on $date",
                    color = textColor
                )
            }
            InvitationStatus.EXPIRED -> {
                val textColor = NewAppColors.expiredStatus
                SemiBoldText(
                    text = "Invitation Expired",
                    color = textColor
                )
                Spacer(modifier = Modifier.weight(1f))
                SemiBoldText(
                    text = "Expired on $date",
                    color = textColor
                )
            }
            InvitationStatus.ACTIVE -> {
                SemiBoldText(text = "Details")
            }
        }
    }
}

/**
 * Back navigation goes to viewActions, while every member-management button goes to onAction.
 */
@Composable
fun UserDetailsScreen(
    uiState: UserDetailsUiState,
    onAction: (UserDetailsAction) -> Unit,
    viewActions: UserDetailsFragmentActions
) {
    // Without a user role there is nothing to describe, so the composable returns before emitting
    // any UI and the screen stays blank.
    val viewedUser = uiState.userRole ?: return
    // Both headers switch from second person to the viewed user's name when someone other than the
    // current user is shown, for example "Ann's Budget Plans".
    val headerText = if (viewedUser.isCurrentUser) "Your Budget Plans" else "${viewedUser.userName}'s Budget Plans"
    val sharedHeaderText = if (viewedUser.isCurrentUser) "Budget Plans Shared with you" else "Budget Plans ${viewedUser.userName} is part of"
    val scroller = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keying remember on viewActions keeps one dispatcher instance across recompositions and
        // rebuilds it only if viewActions changes.
        BasicTopBar(
            title = uiState.title,
            onNavigateBack = remember(viewActions) { UserDetailsEventDispatcher(viewActions, 4) }
        )
        // Only this inner column scrolls, so the top bar stays fixed, and imePadding keeps content
        // above the on-screen keyboard.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scroller).imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(14)
            // The expiry date from uiState is passed for every status, but InvitationStatusRow
            // only displays it for PENDING and EXPIRED.
            InvitationStatusRow(
                invitationStatus = viewedUser.invitationStatus,
                date = uiState.expiryDate
            )
            VerticalSpacer(5)
            HorizontalDivider(thickness = 0.3.dp)
            IconTextRow(
                text = viewedUser.userName,
                iconResId = R.drawable.ic_user
            )
            IconTextRow(
                text = viewedUser.userEmail,
                iconResId = R.drawable.ic_email
            )
            VerticalSpacer(25)
            SemiBoldText(
                text = headerText,
                modifier = Modifier.padding(start = 15.dp)
            )
            VerticalSpacer(5)
            // The shimmer and the list below are driven by opposite values of shimmerLoading, so
            // once a transition settles only one of them is visible.
            AnimatedVisibility(
                visible = uiState.shimmerLoading,
                content = shimmerLambdaOne
            )
            AnimatedVisibility(
                visible = !uiState.shimmerLoading,
                content = {
                    if (uiState.cliqueBudgets.userBudgetPlans.isEmpty()) SimpleItem("No Budgets Yet") else {
                        // Owner labels are hidden here because these are the viewed user's own
                        // plans, and shown in the shared section further down.
                        BudgetList(
                            showOwner = false,
                            list = uiState.cliqueBudgets.userBudgetPlans,
                            currentUserId = uiState.currentUserUserId.orEmpty()
                        )
                    }
                }
            )
            VerticalSpacer(25)
            SemiBoldText(
                text = sharedHeaderText,
                modifier = Modifier.padding(start = 15.dp)
            )
            VerticalSpacer(5)
            AnimatedVisibility(
                visible = uiState.shimmerLoading,
                content = shimmerLambdaTwo
            )
            AnimatedVisibility(
                visible = !uiState.shimmerLoading,
                content = {
                    if (uiState.cliqueBudgets.sharedBudgetPlans.isEmpty()) SimpleItem("No Budgets Shared Yet!") else {
                        BudgetList(
                            showOwner = true,
                            list = uiState.cliqueBudgets.sharedBudgetPlans,
                            currentUserId = uiState.currentUserUserId.orEmpty()
                        )
                    }
                }
            )
            val invitationStatus = viewedUser.invitationStatus
            // Only pending invitations get the extra explanatory text about completing signup.
            if (invitationStatus == InvitationStatus.PENDING) {
                VerticalSpacer(8)
                RegularText(
                    text = stringResource(id = R.string.why_to_complete_signup_by_invitation),
                    modifier = Modifier.padding(horizontal = 50.dp),
                    textAlign = TextAlign.Center
                )
            }
            // The management buttons appear only when the viewed user is a Member and the state
            // says the owner is browsing, so the current user's own view or a non-owner's view
            // shows none.
            if (viewedUser is UserRole.Member && uiState.isOwnerBrowsingDetails) {
                VerticalSpacer(40)
                Spacer(modifier = Modifier.weight(1f))

                // Resending applies to both PENDING and EXPIRED invitations, so an active member
                // never sees this button.
                if (viewedUser.invitationStatus != InvitationStatus.ACTIVE) {
                    val buttonColor = NewAppColors.accent
                    BasicAccentButton(
                        text = "Resend Invitation",
                        backgroundColor = buttonColor,
                        onClick = remember(onAction) { UserDetailsEventDispatcher(onAction, 3) }
                    )
                }
                VerticalSpacer(15)
                // The when covers every InvitationStatus, so exactly one destructive button
                // follows, and its label and dispatcher code (2, 0 or 1) are chosen by status.
                when (viewedUser.invitationStatus) {
                    InvitationStatus.ACTIVE -> {
                        val buttonColor = NewAppColors.destructive
                        BasicAccentButton(
                            text = "Remove Member",
                            backgroundColor = buttonColor,
                            onClick = remember(onAction) { UserDetailsEventDispatcher(onAction, 2) }
                        )
                    }
                    InvitationStatus.PENDING -> {
                        val buttonColor = NewAppColors.destructive
                        BasicAccentButton(
                            text = "Cancel Invitation",
                            backgroundColor = buttonColor,
                            onClick = remember(onAction) { UserDetailsEventDispatcher(onAction, 0) }
                        )
                    }
                    InvitationStatus.EXPIRED -> {
                        val buttonColor = NewAppColors.destructive
                        BasicAccentButton(
                            text = "Delete Invitation",
                            backgroundColor = buttonColor,
                            onClick = remember(onAction) { UserDetailsEventDispatcher(onAction, 1) }
                        )
                    }
                }
                // Bottom spacing keeps the last button clear of the screen edge when the content
                // is scrolled to its end.
                VerticalSpacer(47)
            }
        }
    }
}
