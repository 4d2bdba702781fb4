/*
 * Builds the Compose pieces of the clique invitation screens: an intro page with a back bar and a
 * start button, an illustrated subtitle block, and the organizer and member rows of a roster.
 * CliqueMemberList chooses between EmptyMembersPlaceholder and a divider-separated run of
 * MemberItem rows, while OrganizerItem lays out one UserRole.Organizer with ConstraintLayout. None
 * of these functions hold state: each click is handed back to the caller through the lambdas it
 * passes in. The member and organizer rows both append " (You)" to the name when isCurrentUser is
 * set.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.components.topAndBottomBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Shows a full-width illustration with a centred subtitle below it, where the entries of items are
 * passed to DynamicBoldText as the words to highlight.
 */
@Composable
fun ImageWithSubtitle(
    @DrawableRes titleResId: Int,
    subtitle: String,
    modifier: Modifier = Modifier,
    items: List<Any>?
) {
    // The caller's modifier is chained after the built-in width and 15dp padding, so it adds to
    // them rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(titleResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(174.dp),
            contentScale = ContentScale.FillWidth,
        )
        // A null items list becomes an empty list, and each element is turned into a string with
        // toString. For example, listOf(5, "Team") yields the highlighted words "5" and "Team".
        // With no line limit, a long subtitle wraps rather than being cut off.
        DynamicBoldText(
            text = subtitle,
            highlightedWords = (items ?: listOf()).map { it.toString() },
            fontSize = 13.sp,
            color = NewAppColors.secondaryText,
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The intro page for the clique feature. onBackPress is bound to the app bar's arrow and onClick
 * to the Get Started button; this function does no navigation itself.
 */
@Composable
fun CliqueGettingStarted(
    onClick: () -> Unit,
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BestBudgetAppBar(
            title = "Team Up",
            navIcon = {
                iconButton(icon = R.drawable.ic_arrow_back_newui, onClick = onBackPress)
            }
        )
        VerticalSpacer(14)
        Image(
            painter = painterResource(R.drawable.team_up_1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(229.dp),
        )
        VerticalSpacer(26)
        EllipsizedText(
            stringResource(R.string.manage_finances_share_maximum_5_people),
            textAlign = TextAlign.Center,
            color = Color(0xFF2E5174),
            modifier = Modifier
                .padding(horizontal = 15.dp)
        )
        // The column fills the whole screen, so this weighted spacer takes all the height left
        // over. That pushes the button and the 47dp bottom gap to the foot of the screen whatever
        // the screen height.
        Spacer(modifier = Modifier.weight(1f))
        BasicAccentButton(
            text = "Get Started",
            onClick = onClick
        )
        VerticalSpacer(47)
    }
}

/**
 * Lists members under a "members" heading. Tapping a row calls onMemberClick with that row's
 * UserRole.
 */
@Composable
fun CliqueMemberList(
    members: List<UserRole>,
    onMemberClick: (UserRole) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.members),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, bottom = 6.dp),
            color = NewAppColors.secondaryText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // An empty list shows only the placeholder illustration, and no dividers are drawn.
        if (members.isEmpty()) {
            EmptyMembersPlaceholder()
        } else {
            // One divider is drawn above the first row and one after each row, so n members give n
            // + 1 dividers. For example, 3 members give 4 lines, with each row boxed top and
            // bottom.
            HorizontalDivider(thickness = 0.3.dp)
            members.forEach { userProfile ->
                MemberItem(
                    userProfile = userProfile,
                    onClick = { onMemberClick(userProfile) }
                )
                HorizontalDivider(thickness = 0.3.dp)
            }
        }
    }
}

/**
 * A single member row: icon, name, an optional status label pushed to the right, and a trailing
 * arrow. The whole row is clickable and at least 45dp tall.
 */
@Composable
fun MemberItem(userProfile: UserRole, onClick: () -> Unit) {
    val invitationStatus = userProfile.invitationStatus
    HorizontalSpacer(15)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(color = NewAppColors.cardBackground)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(15)
        Image(
            painter = painterResource(R.drawable.user_icon),
            contentDescription = null,
            modifier = Modifier.size(19.dp)
        )
        HorizontalSpacer(14)
        // The text is limited to one line with an ellipsis, so a long name is cut off instead of
        // growing the row's height.
        Text(
            text = if (userProfile.isCurrentUser) "${userProfile.userName} (You)" else userProfile.userName,
            color = NewAppColors.primaryText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // This weighted spacer takes the free width, so the status label and arrow always sit at
        // the right edge however short the name is.
        Spacer(modifier = Modifier.weight(1f))
        // ACTIVE members show no label. PENDING and EXPIRED show their label in their own colour,
        // and any other status reaching the when throws IllegalStateException while the row is
        // being composed.
        if (invitationStatus != InvitationStatus.ACTIVE) {
            Text(
                text = invitationStatus.label,
                color = when (invitationStatus) {
                    InvitationStatus.PENDING -> NewAppColors.pendingStatus
                    InvitationStatus.EXPIRED -> NewAppColors.expiredStatus
                    else -> throw IllegalStateException()
                },
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        HorizontalSpacer(12)
        iconComponent(
            icon = R.drawable.ic_arrow_right,
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically)
        )
        HorizontalSpacer(10)
    }
}

/**
 * Shown by CliqueMemberList in place of the rows when the member list is empty. The illustration
 * and caption are centred horizontally.
 */
@Composable
fun EmptyMembersPlaceholder() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.member_empty_ilustration),
            contentDescription = null,
            modifier = Modifier.size(width = 150.dp, height = 108.dp)
        )
        EllipsizedText(
            "No members added yet",
            fontSize = 12.sp,
            color = NewAppColors.placeholderText,
        )
    }
}

/**
 * Shows the organizer under its own heading as a bordered card with name, email and an arrow. The
 * whole card forwards taps to onClick.
 */
@Composable
fun OrganizerItem(
    userProfile: UserRole.Organizer,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.organizer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, bottom = 6.dp),
            color = NewAppColors.secondaryText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // The padding is applied before clickable, so the click handler covers the area inside the
        // 15dp/10dp side padding.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .background(color = NewAppColors.cardBackground)
                .topAndBottomBorder()
                .padding(start = 15.dp, end = 10.dp)
                .clickable(onClick = onClick)
        ) {
            // Creates one constraint reference for each of the four children positioned below.
            val (userIcon, nameRef, emailRef, arrowIcon) = createRefs()
            Image(
                painter = painterResource(R.drawable.owner),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(userIcon) {
                        // The icon and the name are both placed 12dp below the top of the card, so
                        // their tops line up.
                        top.linkTo(parent.top, margin = 12.dp)
                        start.linkTo(parent.start)
                    }
                    .size(19.dp)
            )
            Text(
                text = if (userProfile.isCurrentUser) "${userProfile.userName} (You)" else userProfile.userName,
                color = NewAppColors.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(parent.top, margin = 12.dp)
                    start.linkTo(userIcon.end, margin = 14.dp)
                }
            )
            Text(
                text = userProfile.userEmail,
                color = NewAppColors.mutedText,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.constrainAs(emailRef) {
                    // The email is hung 2dp below the name and shares its 14dp offset from the
                    // icon, so the two texts start at the same x position. If the name row grows,
                    // the email moves down with it.
                    top.linkTo(nameRef.bottom, margin = 2.dp)
                    start.linkTo(userIcon.end, margin = 14.dp)
                }
            )
            iconComponent(
                modifier = Modifier
                    .size(12.dp)
                    .constrainAs(arrowIcon) {
                        // Linking the arrow to both the top and the bottom of the parent centres
                        // it vertically, so it stays in the middle even when the 60dp minimum
                        // height is exceeded.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                icon = R.drawable.ic_arrow_right
            )
        }
    }
}

/**
 * A non-clickable card row of at least 45dp with a bottom border, showing an optional icon and a
 * line of text, each preceded by a 15dp gap.
 */
@Composable
fun IconTextRow(text: String, @DrawableRes iconResId: Int?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(NewAppColors.cardBackground)
            .bottomBorder()
            .then(Modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        HorizontalSpacer(15)
        // iconResId may be null and is passed to iconComponent unchanged, so what a null icon
        // shows depends on that component.
        iconComponent(icon = iconResId, modifier = Modifier)
        HorizontalSpacer(15)
        EllipsizedText(text, modifier = Modifier)
    }
}
