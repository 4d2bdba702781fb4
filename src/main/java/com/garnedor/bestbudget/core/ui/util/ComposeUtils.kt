/*
 * Two composable helpers: one cancels the user's font scale for a text size, and the other reports
 * whether the keyboard inset is above zero.
 */
package com.garnedor.bestbudget.core.ui.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun getFontScaledSp(size:Int): TextUnit {
    val density = LocalDensity.current
    // An input of 16 at fontScale 1.25 gives 12.8sp, which renders as 16 unscaled.
    return (size / density.fontScale).sp
}

@Composable
fun rememberImeVisible(): androidx.compose.runtime.State<Boolean> {
    val density = LocalDensity.current
    val imeVisible = rememberUpdatedState(WindowInsets.ime.getBottom(density) > 0)
    return imeVisible

}
