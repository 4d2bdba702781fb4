/*
 * Renders the same LITE - YEARLY cancellation sentence, highlights and styling as
 * CanceledLiteYearlyText, but the class is private, so only code in this file can create it.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

private class CanceledLiteYearlyBannerText(private val endDate: String) {
    @Composable
    fun Content() {
        // The plan label and endDate are listed in highlightedWords exactly as they appear inside
        // the interpolated sentence.
        DynamicBoldText(
            text = "You’ve successfully canceled your LITE - YEARLY Subscription Plan. But don’t worry - you can continue using Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "LITE - YEARLY"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
