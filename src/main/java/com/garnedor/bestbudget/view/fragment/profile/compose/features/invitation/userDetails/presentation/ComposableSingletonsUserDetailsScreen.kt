/*
 * Defines two stored composable lambdas for an animated visibility scope; each draws a shimmer
 * placeholder with count 2 and top spacing 12, and their bodies are identical.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder

internal val shimmerLambdaOne: @Composable AnimatedVisibilityScope.() -> Unit = {
    ShimmerPlaceholder(
        count = 2,
        topSpacing = 12
    )
}

internal val shimmerLambdaTwo: @Composable AnimatedVisibilityScope.() -> Unit = {
    ShimmerPlaceholder(
        count = 2,
        topSpacing = 12
    )
}
