/*
 * Draws the invite-member form from an InviteMemberUiState it never changes. The user's edits to
 * the email and name fields and taps on the send button go out as InviteMemberUiEvent values
 * through onEvent. The back arrow calls navigateUp directly. Whatever handles the events must
 * write the new text, the error flags and isFormValid back into the state, or the fields will not
 * change. A fixed app bar sits above a column that holds the rest of the form and scrolls.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.SemiBoldText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.filledTextField
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.ImageWithSubtitle

@Composable
fun InviteMemberScreen(
    uiState: InviteMemberUiState,
    onEvent: (InviteMemberUiEvent) -> Unit,
    navigateUp: () -> Unit
) {
    val organizer = uiState.organizer
    // A null organizer counts as zero remaining invites, so the label then reads "0 Invite
    // Remaining".
    val remainingInvites = organizer?.remainingInvites ?: 0

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // App Bar
        val scrollState = rememberScrollState()
        // The back arrow goes straight to navigateUp and does not send an InviteMemberUiEvent.
        BestBudgetAppBar(title = "Invite Member", navIcon = {
            iconButton(
                icon = R.drawable.ic_arrow_back_newui,
                onClick = { navigateUp() }
            )
        })
        // weight(1f) gives this column only the height left under the app bar, so the form scrolls
        // while the bar stays in place.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            ImageWithSubtitle(
                titleResId = R.drawable.empty_img,
                subtitle = "Ready to team up? Invite a member to your Best Budget group and manage finances together! ",
                items = listOf("Best Budget")
            )
            VerticalSpacer(15)

            // From Section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both texts sit in one Box, aligned to its top-start and top-end, so they share a
                // row without a Row layout.
                SemiBoldText(
                    text = "From ${organizer?.userName ?: ""}",
                    modifier = Modifier.align(Alignment.TopStart)
                )
                // Only counts above one take the plural: 0 gives "0 Invite", 1 gives "1 Invite"
                // and 3 gives "3 Invites".
                RegularText(
                    text = "$remainingInvites ${if (remainingInvites > 1) "Invites" else "Invite"} Remaining",
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(top = 4.5.dp),
                1.dp
            )
            VerticalSpacer(26)

            // To Section
            SemiBoldText(
                text = "To",
                modifier = Modifier.padding(horizontal = 15.dp)
            )
            VerticalSpacer(6)

            // Email Field
            filledTextField(
                value = uiState.inviteeEmail,
                placeholder = "Email",
                isError = uiState.emailError,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                focusedIconId = R.drawable.ic_group_email,
                normalIconId = if (uiState.emailError) R.drawable.ic_error else R.drawable.ic_group_email,
                onValueChange = { onEvent(InviteMemberUiEvent.OnEmailChange(it)) },
                modifier = Modifier.padding(horizontal = 15.dp)
            )
            VerticalSpacer(15)

            // Name Field
            filledTextField(
                value = uiState.inviteeName,
                placeholder = "Full Name",
                isError = uiState.nameError,
                focusedIconId = R.drawable.ic_user,
                normalIconId = if (uiState.nameError) R.drawable.ic_user_cross else R.drawable.ic_user,
                onValueChange = { onEvent(InviteMemberUiEvent.OnNameChange(it)) },
                modifier = Modifier.padding(horizontal = 15.dp)
            )
            VerticalSpacer(200)

            // Send Invitation Button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .heightIn(min = 40.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        if (uiState.isFormValid) NewAppColors.buttonEnabled else NewAppColors.buttonDisabled
                    )
                    .clickable(onClick = { onEvent(InviteMemberUiEvent.SendInvitation) }),
                contentAlignment = Alignment.Center
            ) {
                EllipsizedText(
                    text = "Send Invitation",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = NewAppColors.buttonText
                )
            }

            VerticalSpacer(47)
        }

    }
}
