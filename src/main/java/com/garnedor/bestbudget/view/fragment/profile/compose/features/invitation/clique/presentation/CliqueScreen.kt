/*
 * Renders a pull-to-refresh clique screen that holds no state of its own except a scroll position,
 * and reports every tap, pull and back press to the caller as a CliqueUiEvents value through the
 * single onEvent callback. The joined flag picks one of three layouts: a getting-started view, a
 * loader, or a member view. The member view stacks an app bar, a header image with a subtitle, the
 * organizer row, the member list and, only when the current user is the organizer, an invite
 * button. InviteButton shows the remaining invite count and changes its background colour when no
 * invites are left.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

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
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.orFalse

@Composable
fun CliqueScreen(
    members: List<UserRole>,
    isRefreshing: Boolean,
    organizer: UserRole.Organizer?,
    joined: Boolean?,
    onEvent: (CliqueUiEvents) -> Unit
) {
    // The spinner follows isRefreshing only, so after receiving Refresh the caller must set
    // isRefreshing back to false to hide it.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onEvent.invoke(CliqueUiEvents.Refresh) }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered here, outside the when, so it is created whichever branch shows and keeps
            // its position across recompositions, though only the member branch scrolls with it.
            val scroll = rememberScrollState()
            // joined is null while the clique state is still loading
            when {
                // Both the get-started action and the back action of this view are forwarded as
                // events instead of being handled here.
                joined == true -> CliqueGettingStarted(
                    onClick = { onEvent.invoke(CliqueUiEvents.GetStarted) },
                    onBackPress = { onEvent.invoke(CliqueUiEvents.NavigateUp) }
                )

                joined == null -> Loader()

                else -> {
                    BestBudgetAppBar(title = "Team Up", navIcon = {
                        iconButton(icon = R.drawable.ic_arrow_back_newui, onClick = { onEvent.invoke(CliqueUiEvents.NavigateUp) })
                    })
                    Column(
                        modifier = Modifier
                            .verticalScroll(scroll),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Whether the current user is the organizer decides the subtitle text, the
                        // extra items and whether the invite button appears.
                        val isOrganiser = organizer?.isCurrentUser.orFalse()
                        // The organizer gets a plain subtitle and no items, while everyone else
                        // gets a subtitle formatted with the organizer's name plus a two-entry
                        // list; a missing organizer or name becomes an empty string in both.
                        ImageWithSubtitle(
                            titleResId = R.drawable.team_up,
                            subtitle = if (isOrganiser) stringResource(R.string.the_organizer_of_users_cliques_typically_has_a_total_of_n_slots_when_someone_is_invited_it_fills_one_of_them_with_the_remaining_invites_being_free_for_other_invites) else stringResource(
                                R.string.cliques_are_requried_to_progress_you_into_expert_word_chaser_prime_the_ein_users_organizer_arranges_membership_invitations_for_you_the_invitation_sent_to_the_ein_user_is_from_ein_users_organizer_to_join_the_clique_below_best_budget,
                                organizer?.userName.orEmpty()
                            ),
                            items = if (isOrganiser) null else listOf("Best Budget", organizer?.userName.orEmpty())
                        )
                        VerticalSpacer(17)
                        // The organizer row appears only when an organizer is present, and tapping
                        // it sends that same organizer object as the role to open.
                        organizer?.let { org -> OrganizerItem(userProfile = org) { onEvent.invoke(CliqueUiEvents.OpenUserDetails(org)) } }
                        // Each tapped member is passed through unchanged as the role to open.
                        CliqueMemberList(members = members) {
                            onEvent.invoke(CliqueUiEvents.OpenUserDetails(it))
                        }
                        VerticalSpacer(70)
                        if (isOrganiser) {
                            InviteButton(
                                onInvite = { onEvent.invoke(CliqueUiEvents.InviteMember) },
                                remaining = organizer?.remainingInvites ?: 0
                            )
                        }
                        VerticalSpacer(47)
                    }
                }
            }

        }
    }

}


/**
 * The count label and the button are emitted as siblings into the caller's Column, so they stack
 * vertically there.
 */
@Composable
internal fun InviteButton(onInvite: () -> Unit, remaining: Int) {
    // Only counts above one take the plural, so 2 gives "2 Invites Remaining" while 1 and 0 give
    // "1 Invite Remaining" and "0 Invite Remaining".
    EllipsizedText(
        if (remaining > 1)"$remaining Invites Remaining" else "$remaining Invite Remaining" ,
        modifier = Modifier.padding(horizontal = 30.dp),
        fontSize = 12.sp,
        color = NewAppColors.secondaryText
    )
    VerticalSpacer(10)
    // Padding comes before clip, so the rounded shape, fill and click area sit inside the 30dp
    // side margins, and clip comes before background so the fill follows the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .heightIn(40.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(if (remaining > 0) NewAppColors.primaryButton else NewAppColors.disabledButton)
            .clickable(onClick = onInvite),
        contentAlignment = Alignment.Center
    ) {
        EllipsizedText(
            text = "Invite Members",
            fontSize = 15.sp,
            color = NewAppColors.buttonText,
        )
    }

}
