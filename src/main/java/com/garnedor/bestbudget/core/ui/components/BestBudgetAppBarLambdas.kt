/*
 * Holds fixed composable contents for app bar slots, each icon given an empty trailing lambda.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val navIconLambda: @Composable () -> Unit = { iconButton {} }

/**
 * Leaves a row slot blank.
 */
val rowContentLambda: @Composable (RowScope.() -> Unit) = {}

val trailingIconLambda: @Composable () -> Unit = { iconButton {} }

val trailingRowLambda: @Composable (RowScope.() -> Unit) =
    { ClickableIcon(Modifier) {} }
