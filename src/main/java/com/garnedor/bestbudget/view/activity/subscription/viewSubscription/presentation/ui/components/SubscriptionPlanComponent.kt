package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * The curly quotes around Essential are part of the literal. Plain ASCII quotes would render
 * differently.
 */
val upgradeButtonContent: @Composable RowScope.() -> Unit = {
    EllipsizedText(
        text = "Upgrade to ‘Essential’",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.upgradeButtonTextColor,
    )
}

/**
 * Matches upgradeButtonContent in every argument, so the two render identically.
 */
val upgradeButtonAltContent: @Composable RowScope.() -> Unit = {
    EllipsizedText(
        text = "Upgrade to ‘Essential’",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.upgradeButtonTextColor,
    )
}
