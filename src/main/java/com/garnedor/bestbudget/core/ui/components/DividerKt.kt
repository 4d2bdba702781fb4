/*
 * Wraps the Material 3 horizontal and vertical dividers with app defaults of 0.6 dp thickness and
 * the theme divider color, so callers override only what differs.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.6.dp,
    color: Color = NewAppColors.divider,
) {
    // The call is fully qualified because this function has the same name, and an unqualified call
    // would recurse into itself.
    androidx.compose.material3.HorizontalDivider(modifier = Modifier.then(modifier), thickness = thickness, color = color)
}

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.6.dp,
    color: Color = NewAppColors.divider,
) {
    androidx.compose.material3.VerticalDivider(modifier = Modifier.then(modifier), thickness = thickness, color = color)
}
