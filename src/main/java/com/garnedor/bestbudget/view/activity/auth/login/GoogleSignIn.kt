/*
 * Draws the lower part of a sign-in screen: an "or" separator line followed by a full-width
 * outlined button labelled "Continue with Google". The composable keeps no state of its own. A tap
 * on the button only invokes the onSignInClick callback passed in by the caller, so what happens
 * on sign-in is decided outside this function. All colours come from NewAppColors.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun GoogleSignIn(
    onSignInClick: () -> Unit,
) {
    // The white outer surface fills the full width, so its background sits behind both the
    // separator and the button.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = NewAppColors.white
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(height = 10)
            // Two thin weighted lines on either side of the "or" text form a horizontally centered
            // divider.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both lines use weight(1f), so they split equally whatever width is left after
                // the text and the gaps; if those take 100 dp of a 360 dp row, each line gets 130
                // dp. The 0.2 dp height makes it a hairline.
                Spacer(
                    Modifier
                        .height(0.2.dp)
                        .weight(1f)
                        .background(NewAppColors.dividerColor)
                )
                HorizontalSpacer(width = 35)
                EllipsizedText(
                    text = "or",
                    fontSize = 15.sp
                )
                HorizontalSpacer(width = 35)
                Spacer(
                    Modifier
                        .height(0.2.dp)
                        .weight(1f)
                        .background(NewAppColors.dividerColor)
                )
            }
            VerticalSpacer(height = 4)
            // This Surface overload takes onClick, so the whole rounded card, not just the label,
            // is the tap target.
            Surface(
                onClick = onSignInClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(2.dp, NewAppColors.accent),
                color = NewAppColors.white,
                shadowElevation = 2.dp,
                tonalElevation = 2.dp,

                ) {
                // heightIn(40.dp) sets only a minimum height, so the row can grow taller if the
                // label needs more room. Center arrangement keeps the logo and the label together
                // in the middle of the button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The logo is drawn at 14 dp, next to a 15 sp label.
                    iconComponent(
                        icon = R.drawable.ic_google_logo,
                        Modifier.size(14.dp),
                    )
                    HorizontalSpacer(width = 4)
                    EllipsizedText(
                        text = "Continue with Google",
                        fontSize = 15.sp,
                        color = NewAppColors.secondaryText,
                    )
                }
            }
        }
    }
}
