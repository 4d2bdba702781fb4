/*
 * Tells the user when the free trial ends and which plan starts afterwards. trialEndDate, planName
 * and the fixed phrase FREE TRIAL are emphasized through DynamicBoldText in the secondary color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun FreeTrialEndText (trialEndDate: String, planName :String) {
    // trialEndDate appears twice, and planName is followed by the word Plan. For example, planName
    // LITE - YEARLY reads "The LITE - YEARLY Plan kicks in on" plus the date.
    val text = "Your FREE TRIAL ends on $trialEndDate. Ready to keep going? The $planName Plan kicks in on $trialEndDate.  "
    val specifiedWords = listOf(trialEndDate, planName, "FREE TRIAL")
                    DynamicBoldText(
                        text = text,
                        highlightedWords = specifiedWords,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.secondaryText
                    )
}
