/*
 * Composable wrapper that passes its description text, background colour and the dismiss and
 * confirm actions straight to trialDialog; the modifier argument is not forwarded.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun GettingStartedComposable(modifier: Modifier = Modifier, descriptionText: String, backgroundColor: Color, onDismiss: OnboardingAction, action: OnboardingAction) {
    trialDialog(descriptionText,backgroundColor,onDismiss,action)
}
