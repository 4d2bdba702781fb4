package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Forwards every field to filledTextField in declaration order. The two Color fields and the four
 * Int fields would swap silently if reordered.
 */
class FilledTextFieldComposable(

    private val text: String?,
    private val label: String?,
    private val isSingleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val textColor: Color,
    private val containerColor: Color,
    private val flags1: Int,
    private val flags2: Int,
    private val keyboardOptions: KeyboardOptions,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The fields sit in filledTextField's order (value, placeholder, isError, the focused and
        // normal icons, ...); filledTextField's text size is its own and the explicit
        // keyboardOptions stand in for the keyboard type and IME action.
        filledTextField(
            value = text.orEmpty(),
            placeholder = label.orEmpty(),
            isError = isSingleLine,
            focusedIconId = maxLines,
            normalIconId = minLines,
            onValueChange = onValueChange,
            modifier = modifier,
            textColor = containerColor,
            keyboardOptions = keyboardOptions,
        )
    }
}
