/*
 * Nested scroll connection that consumes nothing before or after the child scrolls, so every
 * scroll delta passes through unchanged to the rest of the chain.
 */
package com.garnedor.bestbudget.core.ui.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ZeroNestedScrollConnection : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return Offset.Zero
    }
}
