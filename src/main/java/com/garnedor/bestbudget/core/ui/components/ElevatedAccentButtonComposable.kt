package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Holds button arguments and passes them to ElevatedAccentButton by parameter name when
 * composed, since several of that function's parameters share a type. The elevation stands as
 * its minimum height; that function has no border width or enabled parameter.
 */
class ElevatedAccentButtonComposable(

    private val text: String,
    private val modifier: Modifier.Companion,
    private val containerColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val borderWidth: Dp,
    private val cornerRadius: Dp,
    private val fontWeight: FontWeight,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ElevatedAccentButton(
            text = text,
            modifier = modifier,
            containerColor = containerColor,
            contentColor = contentColor,
            minHeight = elevation,
            cornerRadius = cornerRadius,
            fontWeight = fontWeight,
            onClick = onClick,
        )
    }
}
