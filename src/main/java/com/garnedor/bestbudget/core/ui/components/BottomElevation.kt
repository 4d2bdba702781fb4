/*
 * Draws a full-width strip with a vertical gradient that fades from faint black at the top to
 * transparent at the bottom, serving as a soft shadow under a header.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The parameters are not used; the shadow is always 1.dp high and fades from 10% black.
@Composable
fun BottomElevation(
    elevation: Float,
    maxElevation: Dp
) {

    // The strip takes the parent's full width, and the gradient spans only the strip's own height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.1f),
                        Color.Transparent
                    )
                )
            )

    )
}
