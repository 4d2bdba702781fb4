/*
 * Holds six fixed billing-period labels, each a FlowRowScope lambda that draws one EllipsizedText
 * at 12sp semibold. They come in monthly and yearly pairs. The plain and secondary pairs use the
 * billing label color, and the accent pair uses the accent color, so choosing a variant changes
 * only wording and color.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * The FlowRowScope receiver means these lambdas can only be invoked inside a FlowRow content
 * block.
 */
val billedMonthlyLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Monthly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelColor,
    )
}

val billedYearlyLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Yearly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelColor,
    )
}

/**
 * Draws exactly what billedMonthlyLabel draws, but changing one does not change the other.
 */
val billedMonthlySecondaryLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Monthly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelColor,
    )
}

val billedYearlySecondaryLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Yearly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelColor,
    )
}

/**
 * Only the color differs from the plain monthly label.
 */
val billedMonthlyAccentLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Monthly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelAccentColor,
    )
}

val billedYearlyAccentLabel: @Composable FlowRowScope.() -> Unit = {
    EllipsizedText(
        text = "Billed Yearly",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.billingLabelAccentColor,
    )
}
