/*
 * Same grace-period warning as the monthly variant, but for the ESSENTIAL - YEARLY plan.
 * graceEndDate is placed in the sentence and listed with the plan label as the words
 * DynamicBoldText emphasizes, centered and in the grace-period color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun EssentialYearlyGraceText (graceEndDate: String) {
                    val text = "Your ESSENTIAL - YEARLY subscription is not renewed and you're in a grace period until $graceEndDate. Please resolve the payment issue to continue using Best Budget without interruption "
                    // The date is whatever string the caller formatted, passed through unchanged.
                    // The label must match the one written in text character for character.
                    val specifiedWords = listOf(graceEndDate, "ESSENTIAL - YEARLY")
                    DynamicBoldText(
                        text = text,
                        highlightedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.gracePeriodText
                    )
}
