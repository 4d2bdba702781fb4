/*
 * Defines a reusable "Continue" label for button content, drawn with EllipsizedText at 15sp,
 * semibold, in the tonal button text color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Typed as a RowScope extension lambda, it fits straight into a Button's content slot.
 */
val continueButtonContent: @Composable RowScope.() -> Unit = {
    EllipsizedText(
        text = "Continue",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.tonalButtonTextColor,
    )
}
