/*
 * Modifier helpers that draw thin top and bottom border lines, draw a dashed rounded outline, and
 * clear focus when the soft keyboard closes. The two line borders convert their Dp thickness to
 * pixels during composition, then draw in drawBehind, so the lines sit under the content. The
 * focus helper records this element's focus state from focus events. An effect keyed on keyboard
 * visibility reads that state when the keyboard hides.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.rememberImeVisible

fun Modifier.bottomBorder(
    thickness: Dp = 0.3.dp,
    color: Color = NewAppColors.Border
) = composed {
    // Density is read from a composition local here, which is why the modifier is built with
    // composed; for example, 0.3dp at density 2 becomes a 0.6px stroke.
    val pixelStroke = with(LocalDensity.current) { thickness.toPx() }
    Modifier.drawBehind {
        // The stroke is centred on y, so moving it up half a stroke keeps it inside the bounds;
        // with a height of 100px and a 0.6px stroke, y is 99.7.
        val y = size.height - pixelStroke / 2
        drawLine(color = color, start = Offset(0f, y), end = Offset(size.width, y), strokeWidth = pixelStroke)
    }
}

fun Modifier.topAndBottomBorder(
    thickness: Dp = 0.3.dp,
    color: Color = NewAppColors.Border
) = composed {
    val pixelStroke = with(LocalDensity.current) { thickness.toPx() }
    Modifier.drawBehind {
        // The top line is moved down by half a stroke for the same reason, so at 0.6px it is drawn
        // at y 0.3.
        val top = pixelStroke / 2
        val bottom = size.height - pixelStroke / 2
        drawLine(color = color, start = Offset(0f, top), end = Offset(size.width, top), strokeWidth = pixelStroke)
        drawLine(color = color, start = Offset(0f, bottom), end = Offset(size.width, bottom), strokeWidth = pixelStroke)
    }
}

// Clears focus when the keyboard is hidden while this element is focused.
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    // Remembered across recompositions so the effect can check whether this element was focused at
    // the moment the keyboard closed.
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val isImeVisible by rememberImeVisible()

    // The effect restarts only when keyboard visibility changes, so focus is cleared once, when
    // the keyboard goes from shown to hidden.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible && isFocused) {
            focusManager.clearFocus()
        }
    }

    // Focus events feed isFocused, which the effect above reads.
    this.onFocusEvent { focusState ->
        isFocused = focusState.isFocused
    }
}

/** A dashed 1dp outline with corners of the given radius, drawn behind the content. */
fun Modifier.dashedBorder(cornerRadius: Dp, color: Color): Modifier = drawBehind {
    // The dash and the gap are both 4dp, so the outline has equal on and off segments; the 1dp
    // stroke is centred on the edge of the bounds.
    val dash = 4.dp.toPx()
    drawRoundRect(color, cornerRadius = CornerRadius(cornerRadius.toPx()), style = Stroke(1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))))
}
