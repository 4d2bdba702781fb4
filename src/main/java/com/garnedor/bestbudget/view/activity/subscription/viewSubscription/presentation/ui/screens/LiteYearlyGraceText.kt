/*
 * Grace-period warning for the LITE - YEARLY plan. It builds the sentence from graceEndDate, then
 * passes the date and plan label as the emphasized words to DynamicBoldText, centered and in the
 * grace-period color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun LiteYearlyGraceText (graceEndDate: String) {
                    val text = "Your LITE - YEARLY subscription is not renewed and you're in a grace period until $graceEndDate. Please resolve the payment issue to continue using Best Budget without interruption "
                    // Only the yearly label is listed here, so a monthly label string would need
                    // its own entry.
                    val specifiedWords = listOf(graceEndDate, "LITE - YEARLY")
                    DynamicBoldText(
                        text = text,
                        highlightedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.gracePeriodText
                    )
}
