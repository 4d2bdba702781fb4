/*
 * Draws loading placeholders: a column of rounded grey bars, each filled by an animated gradient
 * brush. ShimmerPlaceholder lays out the bars and calls shimmerBrush once per bar, so each bar
 * owns its own infinite transition. The gradient's end point sweeps back and forth to make the
 * moving sheen.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The total height is topSpacing plus count bars of 58 dp each (50 dp plus 4 dp above and below);
 * for example, 10 bars fill 600 dp. When count is zero, only the top spacer is shown.
 */
@Composable
fun ShimmerPlaceholder(
    modifier: Modifier = Modifier,
    count: Int = 10,
    topSpacing: Int = 20
) {
    // The horizontal padding comes after the caller's modifier, so it adds 20 dp inside whatever
    // size the caller sets.
    Column(modifier.padding(horizontal = 20.dp)) {
        Spacer(Modifier.height(topSpacing.dp))

        // The clip must come before the background, or the shimmer would paint square corners.
        repeat(count) {
            Spacer(
                Modifier
                    .padding(vertical = 4.dp)
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush())
            )
        }

    }
}

@Composable
fun shimmerBrush(): Brush {
    // The lighter middle stop between two stronger edge stops is what shows as the moving bright
    // band.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    // Each call remembers a transition at its own place in the composition, so every bar animates
    // on its own.
    val transition = rememberInfiniteTransition(label = "")
    // With RepeatMode.Reverse, the value goes 0 to 1000 in 800 ms, then back to 0 over the next
    // 800 ms, and repeats.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    // The gradient runs diagonally from the top-left to a point (v, v) in pixels, so a growing v
    // stretches the band across the bar.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnim.value, y = translateAnim.value)
    )
}
