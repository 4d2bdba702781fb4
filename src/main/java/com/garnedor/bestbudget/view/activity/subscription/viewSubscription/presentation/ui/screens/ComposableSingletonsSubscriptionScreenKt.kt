/*
 * Five composable lambdas, each showing one fixed, centered message through DynamicBoldText in the
 * secondary text colour, capped at three lines. The four payment-issue lambdas differ only in the
 * plan label, which appears both inside the sentence and as the single entry in highlightedWords.
 * The lambdas share no state and can be invoked in any order.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

// Payment issue and re-subscribe messages, with the plan name shown in bold.
val essentialMonthlyPaymentIssueText: @Composable () -> Unit = {
    DynamicBoldText(
            text =
                    "There\u2019s an issue with your ESSENTIAL - MONTHLY subscription payment. Please update your payment details to continue using Best Budget without interruption.",
            highlightedWords = listOf("ESSENTIAL - MONTHLY"),
            color = NewAppColors.secondaryText,
            maxLines = 3,
            textAlign = TextAlign.Center
    )
}
/**
 * Same as the monthly essential message except for the label; if the wording changes, edit the
 * label in the text and in highlightedWords together so the two stay identical.
 */
val essentialYearlyPaymentIssueText: @Composable () -> Unit = {
    DynamicBoldText(
            text =
                    "There\u2019s an issue with your ESSENTIAL - YEARLY subscription payment. Please update your payment details to continue using Best Budget without interruption.",
            highlightedWords = listOf("ESSENTIAL - YEARLY"),
            color = NewAppColors.secondaryText,
            maxLines = 3,
            textAlign = TextAlign.Center
    )
}
/**
 * Lite monthly variant; its text and highlight label follow the same pairing rule as the essential
 * messages.
 */
val liteMonthlyPaymentIssueText: @Composable () -> Unit = {
    DynamicBoldText(
            text =
                    "There\u2019s an issue with your LITE - MONTHLY subscription payment. Please update your payment details to continue using Best Budget without interruption.",
            highlightedWords = listOf("LITE - MONTHLY"),
            color = NewAppColors.secondaryText,
            maxLines = 3,
            textAlign = TextAlign.Center
    )
}
/**
 * Lite yearly variant, keeping the same pairing of label and highlight.
 */
val liteYearlyPaymentIssueText: @Composable () -> Unit = {
    DynamicBoldText(
            text =
                    "There\u2019s an issue with your LITE - YEARLY subscription payment. Please update your payment details to continue using Best Budget without interruption.",
            highlightedWords = listOf("LITE - YEARLY"),
            color = NewAppColors.secondaryText,
            maxLines = 3,
            textAlign = TextAlign.Center
    )
}
/**
 * Passes an empty highlightedWords list, unlike the payment messages, since this sentence names no
 * plan.
 */
val subscribeToContinueText: @Composable () -> Unit = {
    DynamicBoldText(
            text =
                    "Please subscribe to continue using Best Budget from where you left off. Choose any one of the below plans.",
            highlightedWords = listOf(),
            color = NewAppColors.secondaryText,
            maxLines = 3,
            textAlign = TextAlign.Center
    )
}
