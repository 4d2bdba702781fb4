/*
 * Renders a card showing the amount available to budget next to an Allocate button that calls the
 * caller's callback. The outer Surface supplies the outer margin, rounded shape and shadow. The
 * inner Row draws the background and the dashed border, stacks a label over the formatted amount,
 * and pushes the button to the far end.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.AmountComponent
import com.garnedor.bestbudget.core.ui.components.BasicAccentButton
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.dashedBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun AllocationHeader(
    modifier: Modifier = Modifier,
    available: Double,
    onAllocate: () -> Unit
){
    // The caller's modifier is chained after the fixed minimum height and padding, so its settings
    // apply inside that 20/30 dp margin rather than replacing it. The transparent color leaves the
    // visible fill to the Row.
    Surface(
        modifier = Modifier
            .heightIn(min = 60.dp)
            .padding(vertical = 20.dp, horizontal = 30.dp)
            .then(modifier),
        shape = RoundedCornerShape(5.dp),
        color = Color.Transparent,
        shadowElevation = 5.dp,
        tonalElevation = 5.dp,
        border = null,
    ){

        // Modifier order matters here: the first clip rounds the background, the 0.3 dp padding
        // insets the dashed border from the edge, the second clip applies to everything drawn
        // after the border, and the last padding spaces the content from the border.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(NewAppColors.budgetHeaderBackground)
                .padding(.3.dp)
                .dashedBorder(5.dp, NewAppColors.allocationHeaderBorder)
                .clip(RoundedCornerShape(5.dp))
                .padding(vertical = 12.dp, horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EllipsizedText(
                    text = "Available to Budget",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = NewAppColors.textPrimary,
                )

                AmountComponent(
                    value = available,
                    fontSize = 18.sp,
                )
            }

            // The weighted spacer takes all leftover width, so the button sits at the row's end
            // whatever the width of the label and amount.
            Spacer(modifier = Modifier.weight(1f))
            BasicAccentButton(
                text = "Allocate",
                onClick = onAllocate
            )
        }
    }
}
