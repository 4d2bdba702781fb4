/*
 * Draws two rounded, accent-coloured buttons with a text label: a compact one built on the
 * Material3 Button and a wide one built on a plain clickable Box. Each chains the caller's
 * modifier last, after its own size, shape, click and background settings, so the caller's
 * modifier applies inside the clipped and coloured area.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * backgroundColor is set both as a Modifier background and as the container colour, and the text
 * is always white.
 */
@Composable
fun BasicAccentButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = NewAppColors.accent,
    contentColor: TextUnit = 12.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    cornerRadius: Dp = 4.dp,
){
    // Providing 0.dp drops the minimum touch-target size Material3 would otherwise enforce, so the
    // button is not padded out beyond its own bounds.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp
    ) {
        // Content padding is 18.dp on each side and zero above and below, so the label adds no
        // vertical space of its own.
        Button(
            onClick = onClick,
            modifier = Modifier
                .heightIn(min = 30.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .clickable { onClick() }
                .background(backgroundColor)
                .padding(0.dp)
                .then(modifier),
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = NewAppColors.white
            ),
            contentPadding = PaddingValues(
                start = 18.dp,
                end = 18.dp,
                top = 0.dp,
                bottom = 0.dp
            )
        ) {
            // contentColor is passed here as the label's font size, 12.sp by default.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                fontSize = contentColor,
                fontWeight = fontWeight
            )
        }
    }
}
/**
 * Fills the available width less 30.dp on each side, is at least 40.dp tall and has 6.dp corners;
 * borderColor fills the whole background.
 */
@Composable
fun AccentTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    textColor: Color = NewAppColors.white,
    borderColor: Color = NewAppColors.accent,
    enabled: Boolean = true
){
    // Padding comes before clip and background, so the 30.dp acts as an outer margin. When enabled
    // is false the Box still takes taps, but onClick is not called.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .heightIn(min = 40.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(borderColor)
            .clickable { if (enabled) onClick() }
            .then(modifier)
    ) {
        EllipsizedText(
            text = text,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = fontSize
        )
    }
}
