/*
 * Holds one stored composable lambda that shows the shared Loader inside an animated visibility
 * scope.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.core.ui.components.Loader

internal val userDetailsFragmentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Loader()
}
