/*
 * Draws one of three border styles onto a DrawScope, picked by kind; as the class is itself a
 * DrawScope function, an instance can serve as a draw lambda.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class BorderLineDrawer(
    val strokeWidth: Dp,
    val color: Color,
    val kind: Int
) : (DrawScope) -> Unit {
    // kind 0: dashed rounded border, 1: bottom line, otherwise: top and bottom lines.
    // Kinds other than 0 use the raw stroke width value as pixels.
    override fun invoke(scope: DrawScope) {
        // Only here is the width scaled by density; kind 0 uses it as the corner radius, while its
        // stroke stays a fixed 2px.
        val side = with(scope) { strokeWidth.toPx() }
        when (kind) {
            // Dashes run 10px on and 4px off.
            0 -> scope.drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(side),
                style = Stroke(2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 4f), 0f))
            )
            // Raising the line by half its width keeps the stroke inside the bounds: height 100
            // and width 4 give y = 98.
            1 -> scope.drawLine(
                color = color,
                start = Offset(x = 0f, y = scope.size.height - strokeWidth.value / 2),
                end = Offset(x = scope.size.width, y = scope.size.height - strokeWidth.value / 2),
                strokeWidth = strokeWidth.value
            )
            else -> scope.apply {
                // Both lines are inset by half the width so neither is clipped.
                val topStart = Offset(x = 0f, y = strokeWidth.value / 2)
                val topEnd = Offset(x = scope.size.width, y = strokeWidth.value / 2)
                val bottomStart = Offset(x = 0f, y = scope.size.height - strokeWidth.value / 2)
                val bottomEnd = Offset(x = scope.size.width, y = scope.size.height - strokeWidth.value / 2)
                drawLine(color, topStart, topEnd, strokeWidth.value)
                drawLine(color, bottomStart, bottomEnd, strokeWidth.value)
            }
        }
    }

}
