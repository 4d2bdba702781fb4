/*
 * Sets the JVM class name for this file's top-level functions, which hold the full-width action
 * button used by the deep link screen.
 */
@file:JvmName("CliqueDeepLinkActivityKt")

package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Draws a 20 dp spacer, then a rounded, accent-colored bar holding the label, and calls onEvent on
 * each tap; it keeps no state of its own.
 */
@Composable
fun ActionButton(
    text: String,
    onEvent: () -> Unit
) {
    VerticalSpacer(20)
    // Modifier order matters here. Padding comes before clip, background and clickable, so the
    // colored, tappable area is inset 20 dp on each side. Clip comes before clickable, so the
    // touch ripple keeps the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 35.dp)
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(NewAppColors.accent)
            .clickable { onEvent() },
        contentAlignment = Alignment.Center
    )
    {
        EllipsizedText(
            text = text,
            color = NewAppColors.white,
            fontWeight = FontWeight.SemiBold
        )
    }
}
