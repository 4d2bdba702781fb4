package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Top-level values give every caller one shared lambda instance.
 */
val navIconLambda: @Composable () -> Unit = { IconButton {} }

val rowContentLambda: @Composable (RowScope.() -> Unit) = {}

val trailingIconLambda: @Composable () -> Unit = { IconButton {} }

val trailingRowLambda: @Composable (RowScope.() -> Unit) =
    { ClickableIcon {} }
