/*
 * Shows a centered cancellation message for the ESSENTIAL - YEARLY plan through DynamicBoldText,
 * capped at three lines, with the plan label and the end date passed as highlighted words.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

internal class CanceledEssentialYearlyText(private val endDate: String) {
    @Composable
    fun Content() {
        // The highlighted label must match the sentence text character for character, including
        // the spaces around the dash, and endDate appears in both places unchanged.
        DynamicBoldText(
            text = "You’ve successfully canceled your ESSENTIAL - YEARLY Subscription Plan. But don’t worry - you can continue using Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "ESSENTIAL - YEARLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
