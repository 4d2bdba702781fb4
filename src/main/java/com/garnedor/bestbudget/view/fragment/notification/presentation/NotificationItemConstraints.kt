/*
 * Lays out one notification row inside a given ConstraintLayoutScope. It builds a clickable
 * background, a coloured left bar, a title line, a subtitle, a close icon and a description. The
 * selected flag swaps the colours of the bar, title and subtitle. Clicks on the close icon go to
 * onDismiss, and the background area calls onClick. The subtitle's width depends on where the
 * description ends up, so these two are constrained together.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

class NotificationItemConstraints(
    private val layoutScope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val selected: Boolean,
    private val hideCount: Boolean,
    private val title: String,
    private val count: String,
    private val subtitle: String,
    private val description: String,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clears any references made in the scope earlier, so the refs below start from a fresh
        // set on each invocation.
        layoutScope.reset()
        // The names do not match the roles: text3 is the close icon and text4 is the description.
        val (leftBar, text, text2, text3, text4) = layoutScope.createRefs()
        val rowArea = layoutScope.createRef()
        with(layoutScope) {
            // This spacer is composed first and stretched to the parent's edges on every side, so
            // it lies under the other children and covers the whole row as the onClick target.
            Spacer(
                modifier = Modifier
                    .constrainAs(rowArea) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable { onClick() }
            )
            // The bar is 4dp wide and fills the parent's height. It is light grey when selected
            // and uses the unread indicator colour otherwise.
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .background(if (selected) Color(0xFFF4F4F4) else NewAppColors.unreadIndicator)
                    .constrainAs(leftBar) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
            )
            // With hideCount false, a title "Food" and a count "3" render as "Food (3)". The count
            // is already a string, so no formatting happens here.
            Text(
                text = if (!hideCount) "$title ($count)" else title,
                modifier = Modifier.constrainAs(text) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 10.dp)
                },
                color = if (selected) NewAppColors.primaryText else Color(0xFF3949AB),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The subtitle runs from 16dp after the parent's start to 8dp before the description's
            // start. It fills that width and ellipsizes after two lines, so a wider description
            // narrows the subtitle.
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(text2) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(text.bottom, 8.dp)
                    end.linkTo(text4.start, 8.dp)
                    width = Dimension.fillToConstraints
                },
                color = if (selected) Color(0xFF909090) else NewAppColors.primaryText,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The close icon is 24dp, placed 10dp from the top and 20dp from the end. Its own
            // clickable sends taps to onDismiss.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Clear Icon",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(text3) {
                        top.linkTo(parent.top, 10.dp)
                        end.linkTo(parent.end, 20.dp)
                    }
                    .clickable { onDismiss() },
            )
            // The description sits 8dp below the close icon with the same end margin. Its left
            // edge sets where the subtitle stops.
            Text(
                text = description,
                modifier = Modifier.constrainAs(text4) {
                    top.linkTo(text3.bottom, 8.dp)
                    end.linkTo(parent.end, 20.dp)
                },
                color = Color.Gray,
                fontSize = 12.sp
            )
        }
    }
}
