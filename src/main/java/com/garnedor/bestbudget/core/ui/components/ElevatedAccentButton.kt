/*
 * Draws a tappable, bordered, elevated card that holds one line of text rendered by
 * EllipsizedText. The caller picks the colors, minimum height, corner radius, inner padding and
 * whether the card stretches to full width, and a tap on the card runs onClick.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * minHeight has no default, so every call site must supply it, while the other parameters fall
 * back to accent text on the surface color.
 */
@Composable
fun ElevatedAccentButton(
    text: String,
    modifier: Modifier = Modifier,
    contentColor: Color = NewAppColors.accent,
    containerColor: Color = NewAppColors.surface,
    minHeight: Dp,
    cornerRadius: Dp = 6.dp,
    padding: Dp = 12.dp,
    fontWeight: FontWeight = FontWeight.Normal,
    fillMaxWidth: Boolean = false,
    onClick: () -> Unit
) {
    // Modifier order matters here: the 8.dp padding comes before sizeIn and clickable, so it stays
    // outside the sized, tappable area, and the caller's modifier is applied after the width
    // choice.
    Surface(
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(2.dp, NewAppColors.accent),
        contentColor = containerColor,
        color = containerColor,
        shadowElevation = 4.dp,
        tonalElevation = 8.dp,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .padding(8.dp)
            .sizeIn(minHeight = minHeight)
            .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
            .then(modifier)
            .clickable { onClick() },

        ) {
        // IntrinsicSize.Max sizes the box to its text's tallest intrinsic height, and the box
        // centers that text.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(horizontal = padding)
        ) {
            EllipsizedText(text = text, modifier = Modifier, fontWeight = fontWeight, color = contentColor)
        }
    }
}
