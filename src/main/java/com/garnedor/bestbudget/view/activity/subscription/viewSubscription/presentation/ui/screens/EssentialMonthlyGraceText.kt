/*
 * Renders the grace-period warning for the ESSENTIAL - MONTHLY plan. graceEndDate is interpolated
 * into a fixed sentence and also passed with the plan label to DynamicBoldText, which draws the
 * result centered in the grace-period color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun EssentialMonthlyGraceText (graceEndDate: String) {
    val text = "Your ESSENTIAL - MONTHLY subscription is not renewed and you're in a grace period until $graceEndDate. Please resolve the payment issue to continue using Best Budget without interruption "
    // The label string is kept identical to the wording inside text so that the listed phrase
    // actually occurs in the sentence.
    val specifiedWords = listOf(graceEndDate, "ESSENTIAL - MONTHLY")
                    DynamicBoldText(
                        text = text,
                        highlightedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.gracePeriodText
                    )
}
