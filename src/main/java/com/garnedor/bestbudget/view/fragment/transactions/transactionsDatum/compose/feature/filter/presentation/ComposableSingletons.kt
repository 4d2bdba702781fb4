/*
 * Holds the labels for the filter screen's Reset and Apply buttons as top-level composable lambdas
 * with a RowScope receiver, each drawing ellipsized 16sp text in the button text color.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Being a top-level val, this lambda is created once, so every caller shares the same instance
 * rather than building a new one each time.
 */
val resetButtonLambda: @Composable (RowScope.() -> Unit) = {
    EllipsizedText(
        text = "Reset",
        fontSize = 16.sp,
        color = NewAppColors.buttonText,
    )
}
val applyButtonLambda: @Composable (RowScope.() -> Unit) = {
    EllipsizedText(
        text = "Apply",
        fontSize = 16.sp,
        color = NewAppColors.buttonText,
    )
}
