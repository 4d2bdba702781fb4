package com.garnedor.bestbudget.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds content that takes a Dp. Callers never pass a width, because invoke supplies 0.dp.
 */
class ContentPlaceable(private val content: @Composable (Dp) -> Unit) {

    // Composes the content with a zero measured width
    @Composable
    operator fun invoke() {
        content(0.dp)
    }
}
