/*
 * Draws a full-width banner that shows how many categories exceeded their budget. It holds a
 * circular badge with the count in the negative-amount colour, a fixed label and a trailing arrow
 * icon. Tapping anywhere on the row calls onClick.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.getFontScaledSp

@Composable
fun OverSpentCountComponent(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit
) {
    // heightIn sets only a minimum, so the row can grow taller when scaled text needs more room.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(40.dp) // min height 40
            .background(NewAppColors.highlightBackground)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the one after the label split the leftover width equally, which centres
        // the badge and label and pushes the arrow to the end.
        Spacer(Modifier.weight(1f))

        Surface(
            modifier = Modifier.size(30.dp), // size of the rounded box
            shape = CircleShape,
            color = NewAppColors.negativeAmount,
        ) {
            // The Box lets the count text be aligned to the centre of the badge.
            Box {
                // The count is shown as it is with no check, so zero or negative values appear
                // too.
                EllipsizedText(
                    count.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = getFontScaledSp(14),
                    color = NewAppColors.white,
                )
            }
        }

        Spacer(Modifier.width(10.dp))

        EllipsizedText(
            text = "Categories Exceeded Budget",
            fontSize = getFontScaledSp(13),
            color = NewAppColors.secondaryText
        )

        Spacer(Modifier.weight(1f))

        // The arrow sits after the second weighted spacer and is followed by 12dp of right
        // padding.
        iconComponent(R.drawable.ic_arrow_right_2, modifier = Modifier.size(12.dp))

        Spacer(Modifier.width(12.dp))
    }
}
