/*
 * Shows the centered notice that the ESSENTIAL - MONTHLY plan was canceled. cancelEndDate is
 * spliced into the sentence and also handed to DynamicBoldText, together with the plan label, in
 * the secondary text color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun EssentialMonthlyCancelText (cancelEndDate: String) {
                    val text = "You’ve successfully canceled your ESSENTIAL - MONTHLY Subscription Plan. But don’t worry - you can continue using Best Budget until $cancelEndDate."
                    // Both entries are meant to appear verbatim in text, so rewording the plan
                    // label in the sentence means rewording it here too.
                    val specifiedWords = listOf(cancelEndDate, "ESSENTIAL - MONTHLY")
                    DynamicBoldText(
                        inputText = text,
                        specifiedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        textColor = NewAppColors.secondaryText
                    )
}
