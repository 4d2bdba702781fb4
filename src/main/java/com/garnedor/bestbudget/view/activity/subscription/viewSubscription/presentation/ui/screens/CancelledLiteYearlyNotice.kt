/*
 * Renders a private, differently worded LITE - YEARLY cancellation notice, centered and capped at
 * three lines, highlighting the plan label and end date.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

private class CancelledLiteYearlyNotice(private val endDate: String) {
    @Composable
    fun Content() {
        // The highlighted label and endDate are copied verbatim from the sentence they appear in.
        DynamicBoldText(
            text = "You have cancelled your LITE - YEARLY Subscription plan with us. You can still continue to use the Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "LITE - YEARLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
