/*
 * Shows a centered cancellation message for the ESSENTIAL - MONTHLY plan through DynamicBoldText,
 * capped at three lines, with the plan label and the end date passed as highlighted words.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

internal class CanceledEssentialMonthlyText(private val endDate: String) {
    @Composable
    fun Content() {
        // endDate is put into the sentence unchanged and also listed in highlightedWords, so the
        // caller's date string is shown exactly as given.
        DynamicBoldText(
            text = "You’ve successfully canceled your ESSENTIAL - MONTHLY Subscription Plan. But don’t worry - you can continue using Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "ESSENTIAL - MONTHLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
