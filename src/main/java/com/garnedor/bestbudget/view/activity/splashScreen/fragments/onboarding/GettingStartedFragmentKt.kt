/*
 * Shows a modal dialog telling the user their trial was already used, with a title, a centered
 * description, a thin divider and a full-width OK strip inside a white rounded card. Both the
 * dialog's own dismiss request and a tap on OK call the same onDismiss callback. The dialog stays
 * on screen while this composable is in the composition, so the caller hides it by changing the
 * state that puts it there. A close icon is layered at the card's top-right corner beneath the
 * text column.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.LargeText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * The opt-in is required because BasicAlertDialog is marked with ExperimentalMaterial3Api in
 * material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun trialDialog(
    descriptionText: String,
    backgroundColor: Color,
    onDismiss: OnboardingAction,
    action: OnboardingAction
) {
    // onDismissRequest fires on back press or a tap outside the card. The 12dp horizontal padding
    // keeps the card off the screen edges.
    BasicAlertDialog(

        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .then(Modifier),
        content = {

            Box (
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = NewAppColors.white),
                contentAlignment = Alignment.TopEnd
            ) {

                    // The icon is the first child of a Box aligned TopEnd, so it lands at the
                    // top-right corner and the Column after it is drawn on top of it. The padding
                    // insets it 15dp from the top and right edges.
                    iconComponent(
                        icon = R.drawable.ic_close,
                        modifier = Modifier
                            .padding(top = 15.dp, end = 15.dp) // padding from top-right
                            .size(20.dp)
                    )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This inner column groups the title, description and divider, so the button
                    // row always comes after the divider.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 25dp top padding is the only space between the card's top edge and
                        // the title.
                        LargeText(
                            text = "Trial Already Used",
                            modifier = Modifier.padding(top = 25.dp),
                            fontWeight = FontWeight.SemiBold,
                            )

                        VerticalSpacer(12)

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            contentAlignment = Alignment.Center
                        ){
                            // The caller's descriptionText is passed with four fixed phrases as
                            // highlightedWords. The surrounding Box's fillMaxWidth and 16dp side
                            // padding centre the text within the card width.
                            DynamicBoldText(
                                text = descriptionText,
                                highlightedWords = listOf("support@app.example", "free trial", "Best Budget", "Support Team"),
                                color = NewAppColors.secondaryText,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                maxLines = 1
                            )
                        }

                        VerticalSpacer(24)

                        // A Spacer with a background and a 0.3dp height draws a hairline divider
                        // across the full card width.
                        Spacer(
                            modifier = Modifier
                                .background(NewAppColors.outline)
                                .height(0.3.dp)
                                .fillMaxWidth()
                        )

                    }

                    // The minimum height of 44dp keeps the button strip tall enough to tap even
                    // though its label is short.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 44.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {

                        // weight(1f) makes this single Box take the whole row width, so tapping
                        // anywhere on the strip calls onDismiss, the same callback as tapping
                        // outside the dialog.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 44.dp)
                                .clickable { onDismiss() },
                            contentAlignment = Alignment.Center
                        ) {
                            EllipsizedText(
                                text = "OK",
                            )
                        }
                    }
                }
            }
        }
    )
}
