package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Holds button arguments and passes them to ElevatedAccentButton in declaration order when
 * composed. Field order must match that function's parameters, since several share a type.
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
            text,
            modifier,
            containerColor,
            contentColor,
            elevation,
            borderWidth,
            cornerRadius,
            fontWeight,
            enabled,
            onClick,
        )
    }
}
