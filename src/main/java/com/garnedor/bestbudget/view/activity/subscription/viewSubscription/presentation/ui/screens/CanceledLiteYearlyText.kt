/*
 * Shows a centered cancellation message for the LITE - YEARLY plan through DynamicBoldText, capped
 * at three lines, highlighting the plan label and the caller's end date.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

internal class CanceledLiteYearlyText(private val endDate: String) {
    @Composable
    fun Content() {
        // endDate appears in both the sentence and highlightedWords unchanged, so the date format
        // is whatever the caller passed.
        DynamicBoldText(
            text = "You’ve successfully canceled your LITE - YEARLY Subscription Plan. But don’t worry - you can continue using Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "LITE - YEARLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
