/*
 * Builds the Compose notifications screen: a header with back and clear-all icons, a horizontally
 * scrolling row of budget chips, a thin divider, and then either an empty state or the
 * notification list, chosen by whether the notifications list is empty. User actions leave these
 * composables only through callbacks: the clear icon sends
 * NotificationUiEvent.ClearAllNotifications through onItemClick, the back icon invokes the
 * launcher, and chip taps go through BudgetChipClickAction with the same onItemClick.
 * BudgetOwnershipText draws one chip, NotificationItem lays out one notification row with an
 * optional dismiss badge, and NotificationDropDownItem wraps a menu entry. Nothing here holds
 * state; selection, ownership and badge visibility all arrive as parameters, so callers change the
 * display by recomposing with new values.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BodyText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.view.fragment.notification.MainActivityLauncher
import com.garnedor.bestbudget.view.fragment.notification.NotificationItemClickHandler
import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

/**
 * Lays out the screen top to bottom in a fixed order of header, budget chip row, divider, then one
 * of the empty state or the list; events go out through onItemClick, launcher and
 * onNotificationClick.
 */
@Composable
fun NotificationsScreen(
    showHeader: Boolean,
    budgetChips: List<BudgetChipDomain>,
    notifications: List<NotificationModel>,
    onItemClick: (NotificationUiEvent) -> Unit,
    launcher: MainActivityLauncher,
    onNotificationClick: NotificationItemClickHandler
) {

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The clear action is forwarded as an event rather than touching the notifications list,
        // which this composable only reads.
        NotificationsHeader(
            launcher,
            onClear = { onItemClick.invoke(NotificationUiEvent.ClearAllNotifications) }
        )

        LazyRow(
            modifier = Modifier.padding(vertical = 15.dp, horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // The key lambda receives the index, so each chip is keyed by its position in
            // budgetChips rather than by any budget field.
            items(count = budgetChips.size, key = { it } ) { index ->

                val budget = budgetChips[index]

                // The clickable modifier is passed into the chip, which applies it after clipping
                // to the rounded shape, so the touch ripple stays inside the chip outline.
                BudgetOwnershipText(
                    text = budget.budgetName,
                    isOwned = budget.isOwner,
                    owner = budget.budgetOwnerName,
                    selected = budget.isChecked,
                    modifier = Modifier.clickable(onClick = BudgetChipClickAction(budget, onItemClick))
                )
            }

        }

        HorizontalDivider(thickness = 0.3.dp)

        // This and the next AnimatedVisibility use opposite conditions on the same list, so only
        // one of the empty state and the list is visible once their animations settle.
        AnimatedVisibility(
            visible = notifications.isEmpty(),
            content = emptyStateLambda
        )

        AnimatedVisibility(
            visible = notifications.isNotEmpty(),
            content = NotificationsAnimatedContent(notifications, false, onNotificationClick, onItemClick)
        )
    }
}

@Composable
fun NotificationsHeader(
    launcher: MainActivityLauncher,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The minimum height keeps the bar at least 50dp tall even if the icons and title are smaller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(color = NewAppColors.surfaceColor)
            .bottomBorder(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Equal spacers at both ends keep the back and clear icons the same distance from the row
        // edges.
        HorizontalSpacer(20)

        // Color.Unspecified disables tinting, so the drawable is drawn in its own colors; the same
        // holds for the clear icon below.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Navigate back",
            modifier = Modifier.clickable {
                launcher()
            },
            tint = Color.Unspecified
        )

        // This spacer and the one after the title share the leftover width equally, so the title
        // sits midway between the two icons.
        Spacer(modifier = Modifier.weight(1f))

        TitleText(text = "Notifications")

        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = painterResource(id = R.drawable.ic_delete_forever),
            contentDescription = "Clear Notifications",
            modifier = Modifier.clickable {
                onClear()
            },
            tint = Color.Unspecified
        )

        HorizontalSpacer(20)
    }
}


@Composable
fun BudgetOwnershipText(
    text: String,
    selected: Boolean,
    isOwned: Boolean,
    owner: String,
    modifier: Modifier
) {

    // Appended only for budgets the current user owns; combined with byOwner below, at most one of
    // the two suffixes is ever non-empty.
    val owneredByYoutxt = if (isOwned) "(You Own)" else ""

    // Only shown when the budget is not owned by the current user
    val byOwner =  if (!isOwned && owner.isNotEmpty()) "(By $owner)" else ""

    // Selection swaps both colors together: a selected chip gets the theme color behind
    // surface-colored text, an unselected one a gray background with the normal content color.
    val selectedBackground = if (selected) NewAppColors.appThemeColor else NewAppColors.grayTint3
    val selectedTextColor = if (selected) NewAppColors.surfaceColor else NewAppColors.appContentColor


    // Clip and background come before the caller's modifier, and padding after it, so a clickable
    // passed in covers the whole padded chip while its ripple is clipped to the 15dp rounded
    // corners.
    Box(
        modifier = Modifier
            .widthIn(min = 80.dp)
            .heightIn(min = 30.dp)
            .clip(shape = RoundedCornerShape(15.dp))
            .background(color = selectedBackground)
            .then(modifier)
            .padding(vertical = 6.dp, horizontal = 23.dp),
        contentAlignment = Alignment.Center
    ) {
        // For text "Rent" owned by the user this shows "Rent (You Own)"; unowned with owner "Team"
        // gives "Rent (By Team)"; unowned with an empty owner leaves "Rent " with a trailing
        // space; maxLines = 1 keeps every chip on a single line.
        Text(text =  "$text " + owneredByYoutxt + byOwner, color = selectedTextColor, fontSize = 12.sp, textAlign = TextAlign.Center, maxLines = 1)
    }

}

@Composable
fun NotificationItem(
    title: String,
    budgetName: String,
    body: String,
    subtitle: String,
    modifier: Modifier,
    selected: Boolean,
    showBadge: Boolean,
    onDismiss: () -> Unit
) {

    val normalBackgroundColor = Color.White
    // Selected rows use this light gray background instead of white, and switch the text to the
    // surface color.
    val selectedBackgroundColor = Color(0xFFF4F4F4)
    val normalTextColor = NewAppColors.appContentColor
    val selectedTextColor = NewAppColors.surfaceColor

    val notificationItemBackgroundColor =
        if (selected) selectedBackgroundColor else normalBackgroundColor
    val itemTxtColor = if (selected) selectedTextColor else normalTextColor

    // The caller's modifier is applied after the background, so anything it adds, such as a click
    // handler, covers the full row area including the 75dp minimum height.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 75.dp)
            .background(notificationItemBackgroundColor)
            .then(modifier)
    ) {

        // Six references, one per child below; cancel is the badge, which the three text blocks
        // stop against when it is shown.
        val (ind, dotImg, titleTxt, subTitletxt, cancel, bodyTxt) = createRefs()

        // A 5dp theme-colored bar pinned to the start edge and stretched between the parent's top
        // and bottom.
        Box(modifier = Modifier
            .background(color = NewAppColors.appThemeColor)
            .width(5.dp)
            .fillMaxHeight()
            .constrainAs(ind) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            })


        // The dot's end is aligned with the bar's end and it is vertically centered on the title
        // line, at 35% opacity.
        Image(
            painter = painterResource(id = R.drawable.dot_vector),
            contentDescription = "dot",
            modifier = Modifier
                .alpha(.35f)
                .size(8.dp)
                .constrainAs(dotImg) {
                    end.linkTo(ind.end)
                    top.linkTo(titleTxt.top)
                    bottom.linkTo(titleTxt.bottom)
                })


        // Each text block starts 20dp in from the parent start, leaving room for the bar and dot,
        // and uses fillToConstraints so its width is exactly the span between its start and end
        // links.
        BodyText(
            text = title,
            modifier = Modifier.constrainAs(titleTxt) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(parent.top)
                // When the badge is hidden the text runs to the parent end instead of stopping at
                // the badge reference, so it does not leave a gap where the badge would be.
                end.linkTo(if (showBadge) cancel.start else parent.end)
                width = Dimension.fillToConstraints
            },
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = itemTxtColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )


        // Placed 8dp below the title and prefixed with "Related to"; ellipsized to one line like
        // the title.
        BodyText(
            text = "Related to $budgetName",
            modifier = Modifier.constrainAs(subTitletxt) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(titleTxt.bottom, 8.dp)
                end.linkTo(if (showBadge) cancel.start else parent.end)
                width = Dimension.fillToConstraints
            },
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Bold,
            color = itemTxtColor,
        )



        // This third block shows the subtitle argument, 8dp below the budget line, and has no
        // maxLines, so it wraps to as many lines as the text needs.
        BodyText(
            text = subtitle,
            modifier = Modifier.constrainAs(bodyTxt) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(subTitletxt.bottom, 8.dp)
                end.linkTo(if (showBadge) cancel.start else parent.end)
                width = Dimension.fillToConstraints
            },
            fontSize = 10.sp,
            color = itemTxtColor,
            lineHeightPercent = 150.0
        )



        // The badge is 10dp from the parent end, vertically centered, and grows in or shrinks out
        // as showBadge changes.
        AnimatedVisibility(
            visible = showBadge,
            enter = expandIn(),
            exit = shrinkOut(),
            modifier = Modifier.constrainAs(cancel) {
                end.linkTo(parent.end, 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        ) {

            // A 15dp box with a 15dp corner radius renders as a red circle; tapping it calls
            // onDismiss.
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .clip(shape = RoundedCornerShape(15.dp))
                    .background(color = Color.Red)
                    .clickable {
                        onDismiss()

                    },
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "cancel",
                    modifier = Modifier.align(Alignment.Center)
                )
            }

        }


    }


}

@Composable
fun NotificationDropDownItem(text: String, onClick: () -> Unit, onDismiss: () -> Unit) {
    Box(modifier = Modifier.wrapContentSize()) {
        // The item's action runs first and the dismiss callback second, so the caller's handler
        // fires before the menu is closed.
        DropdownMenuItem(
            text = { Text(text = text) },
            onClick = {
                onClick()
                onDismiss()
            }
        )
        // Written fully qualified because the imported name HorizontalDivider refers to the core
        // UI component, not the material3 one.
        androidx.compose.material3.HorizontalDivider(thickness = 0.3.dp, color = NewAppColors.dividerColor)
    }
}
