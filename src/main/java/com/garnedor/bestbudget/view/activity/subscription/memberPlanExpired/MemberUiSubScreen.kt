/*
 * Shows one of two member-facing subscription screens, chosen by a nullable active flag, and shows
 * nothing when that flag is null. Both screens share one layout: a fixed app bar above a
 * scrollable column holding a banner image, the organizer's email, explanatory text and a Leave
 * Group button wired to onLeaveGroup. The active screen also gives the app bar to action. The
 * inactive screen gives the app bar's log-out row to eventSender and picks its main message from
 * isCurrentUser. The callbacks are only passed through, and each screen keeps no state but its own
 * scroll position.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Dispatches on isActive. Because the parameter is Boolean?, the when needs a third branch to be
 * exhaustive, so null is handled on purpose.
 */
@Composable
fun memberUiSubScreen(
    isActive: Boolean?,
    isCurrentUser: Boolean,
    organizer: UserRole.Organizer,
    onLeaveGroup: () -> Unit,
    action: MemberPlanAction,
    eventSender: MemberPlanEventSender,
) {
    when (isActive) {
        true -> {
            // The active branch never receives isCurrentUser or eventSender, so neither can change
            // what this screen shows or does.
            MemberUiForActiveSub(organizer, onLeaveGroup, action)
        }

        false -> {
            // The inactive branch never receives action, so that callback is reachable only while
            // isActive is true.
            MemberUiForInactiveSub(isCurrentUser, organizer, onLeaveGroup, eventSender)
        }

        // Nothing is shown while the subscription state is null
        else -> Unit
    }
}

/**
 * Screen for a member whose group subscription is active. It names the organizer and offers only
 * two interactions: the app bar button and Leave Group.
 */
@Composable
fun MemberUiForActiveSub(
    organizer: UserRole.Organizer,
    onLeaveGroup: () -> Unit,
    action: MemberPlanAction,
) {
    // The scroll offset is remembered across recompositions of this screen. It starts again from
    // the top if the screen leaves composition, for example when isActive flips and the other
    // branch is shown.
    val scroll = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This icon button is the only place action is invoked. It is drawn in a transparent
        // colour, and its tap calls action().
        BestBudgetAppBar(title = "Subscription Details", navIcon = {}, rowContent = {
            iconButton(
                color = Color.Transparent, onClick = { action() }
            )
        })
        // weight(1f) inside the fillMaxSize outer Column gives this column all the height left
        // below the app bar. The bar stays fixed and only this inner column scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(scroll)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(14)
            // A null contentDescription marks the banner as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.premium_image_without_fade),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .height(229.dp),
            )
            VerticalSpacer(18)
            // The label is built straight from organizer.userEmail. It uses 8dp side padding,
            // while the lines around it use 16dp.
            EllipsizedText(
                text = "Group Organizer: ${organizer.userEmail}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.textPrimary,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(8)
            // organizer.userName fills the format placeholder of this string resource, so the
            // resource must keep exactly one matching argument slot.
            EllipsizedText(
                text = stringResource(id = R.string.users_premium_has_been_provided, organizer.userName),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                color = NewAppColors.secondaryText,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            // onLeaveGroup is passed straight through, so this screen asks for no confirmation
            // before the caller's handler runs.
            BasicAccentButton(
                onClick = onLeaveGroup,
                text = "Leave Group",
                backgroundColor = NewAppColors.destructive,
            )
            VerticalSpacer(47)
        }
    }
}

/**
 * Screen for a member whose group subscription is not active. It explains the situation, gives the
 * organizer's email, and offers log-out and Leave Group.
 */
@Composable
fun MemberUiForInactiveSub(
    isCurrentUser: Boolean,
    organizer: UserRole.Organizer,
    onLeaveGroup: () -> Unit,
    eventSender: MemberPlanEventSender,
) {
    val scroll = rememberScrollState()
    // The background is set on the outer column, so it covers the whole screen behind both the app
    // bar and the scrolling content. The active screen sets no background here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF0F0F0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clickable modifier is on the whole Row, so a tap on the leading gap, the icon or the
        // label calls eventSender. The method reference requires MemberPlanEventSender to expose
        // an invoke that takes no arguments.
        BestBudgetAppBar(title = "Subscription Details", navIcon = {}, rowContent = {
            Row(
                modifier = Modifier.clickable(onClick = eventSender::invoke),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This 20dp gap lies inside the clickable Row, so it widens the tap target as well
                // as spacing the icon.
                HorizontalSpacer(20)
                iconComponent(
                    icon = R.drawable.ic_vuesax_linear_logout,
                    modifier = Modifier.size(15.dp),
                    tint = Color(0xFFB13737)
                )
                Spacer(modifier = Modifier.width(6.dp))
                EllipsizedText(
                    text = "Log out",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        })
        // As on the active screen, weight(1f) keeps the app bar fixed while this column scrolls
        // under it.
        Column(
            modifier = Modifier
                .verticalScroll(scroll)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(14)
            Image(
                painter = painterResource(id = R.drawable.premium_image_without_fade),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .height(229.dp),
            )
            VerticalSpacer(16)
            EllipsizedText(
                text = "No ESSENTIAL subscription detected.",
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
            )
            VerticalSpacer(15)
            EllipsizedText(
                text = "Group Organizer: ${organizer.userEmail}",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.textBody,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
            )
            VerticalSpacer(15)
            // With isCurrentUser true the member sees the essential-plan explanation; with false
            // they see the expired-plan text about renewing. Both use the same colour and padding,
            // so only the wording changes.
            EllipsizedText(
                text = if (isCurrentUser) stringResource(id = R.string.you_are_member_of_an_essential_plan_which)
                else stringResource(id = R.string.your_current_plan_has_expired_you_can_renew),
                color = NewAppColors.textBody,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .fillMaxWidth(),
            )
            VerticalSpacer(16)
            // This heading shares its colour literal with the log-out icon tint and introduces the
            // instruction text below it.
            EllipsizedText(
                text = "Important!!",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                color = Color(0xFFB13737),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            VerticalSpacer(12)
            // This instruction comes last before the flexible spacer and the button, so it is the
            // final text the user scrolls to.
            EllipsizedText(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                color = NewAppColors.textBody,
                text = stringResource(id = R.string.once_renewed_go_to_the),
            )
            Spacer(modifier = Modifier.weight(1f))
            // This is the same Leave Group action as on the active screen: onLeaveGroup runs
            // directly with no confirmation, whatever isCurrentUser is.
            BasicAccentButton(
                onClick = onLeaveGroup,
                text = "Leave Group",
                backgroundColor = NewAppColors.destructive,
            )
            VerticalSpacer(47)
        }
    }
}
