/*
 * Holds one shared composable lambda, run within an AnimatedVisibilityScope, that shows an
 * ellipsized message saying there are no logged-in sessions.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.core.ui.components.EllipsizedText

internal object EmptySessionsLambda {
    val instance: @Composable AnimatedVisibilityScope.() -> Unit =
        {EllipsizedText("You don't have any logged in sessions!")}
}
