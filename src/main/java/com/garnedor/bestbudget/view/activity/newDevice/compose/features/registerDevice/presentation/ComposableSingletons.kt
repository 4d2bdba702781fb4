package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.EllipsizedText

/**
 * Holder file for stable lambdas.
 *
 * This prevents lambda recreation on recomposition.
 */

internal val registerDeviceScreenLambda: @Composable (AnimatedVisibilityScope.() -> Unit) =
    {
        EllipsizedText(
            text = "Device",
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
        )
    }
