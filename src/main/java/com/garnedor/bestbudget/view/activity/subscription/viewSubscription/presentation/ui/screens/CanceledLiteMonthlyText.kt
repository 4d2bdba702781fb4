/*
 * Shows a centered cancellation message for the LITE - MONTHLY plan through DynamicBoldText,
 * capped at three lines, highlighting the plan label and the caller's end date.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

internal class CanceledLiteMonthlyText(private val endDate: String) {
    @Composable
    fun Content() {
        // endDate is used unchanged in the sentence and in highlightedWords, so any formatting
        // must happen before this class is built.
        DynamicBoldText(
            text = "You’ve successfully canceled your LITE - MONTHLY Subscription Plan. But don’t worry - you can continue using Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "LITE - MONTHLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
