/*
 * Supplies fixed contents for a date range picker dialog: confirm and cancel labels, a title and
 * an empty slot, with text in the app's text color.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Renders only the label; the click action belongs to whatever slot receives this lambda.
 */
val okButtonLambda: @Composable (RowScope.() -> Unit) =
    { EllipsizedText("OK", color = NewAppColors.textColor) }

val cancelButtonLambda: @Composable (RowScope.() -> Unit) =
    { EllipsizedText("Cancel", color = NewAppColors.textColor) }

/**
 * Full width with centred arrangement keeps the title centred across the dialog whatever its
 * length.
 */
val dateRangeTitleLambda: @Composable (() -> Unit) =
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            EllipsizedText(
                "Select Date Range",
                fontSize = 16.sp,
                color = NewAppColors.textColor
            )
        }
    }

val emptyRowLambda:@Composable () -> Unit =
    {}
