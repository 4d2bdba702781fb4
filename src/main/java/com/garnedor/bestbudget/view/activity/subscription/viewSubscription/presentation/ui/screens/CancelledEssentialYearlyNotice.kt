/*
 * Renders a differently worded cancellation notice for the Essential yearly plan, centered and
 * capped at three lines; the class is private, so only code in this file can create it.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

private class CancelledEssentialYearlyNotice(private val endDate: String) {
    @Composable
    fun Content() {
        // The highlighted label "Essential -Yearly", with no space after the dash, matches the
        // sentence's own spelling exactly.
        DynamicBoldText(
            text = "You have cancelled your Essential -Yearly Subscription plan with us. You can still continue to use the Best Budget until $endDate.",
            highlightedWords = listOf(endDate, "Essential -Yearly"),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
