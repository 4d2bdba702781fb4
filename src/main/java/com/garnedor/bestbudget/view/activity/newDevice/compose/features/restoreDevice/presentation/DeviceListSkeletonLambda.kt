/*
 * Holds one shared composable lambda that draws DeviceListSkeleton within an
 * AnimatedVisibilityScope, built once so every caller gets the same instance.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object DeviceListSkeletonLambda {
    val instance: @Composable AnimatedVisibilityScope.() -> Unit =
        {DeviceListSkeleton()}
}
