/*
 * Grace-period warning for the LITE - MONTHLY plan. graceEndDate goes into the sentence and, with
 * the plan label, into the emphasized list that DynamicBoldText draws centered in the grace-period
 * color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun LiteMonthlyGraceText (graceEndDate: String) {
    val text = "Your LITE - MONTHLY subscription is not renewed and you're in a grace period until $graceEndDate. Please resolve the payment issue to continue using Best Budget without interruption "
    // Listing the date separately is what lets it be emphasized, since it is not part of the fixed
    // wording.
    val specifiedWords = listOf(graceEndDate, "LITE - MONTHLY")
                    DynamicBoldText(
                        text = text,
                        highlightedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.gracePeriodText
                    )
}
