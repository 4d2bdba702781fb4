/*
 * Compose spacers sized by plain Int dp values: HorizontalSpacer applies the width to the caller's
 * modifier, VerticalSpacer hands height and modifier to the imported HeightSpacer, and Int.spacer
 * forwards its receiver to VerticalSpacer.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelpers.addSpacer as HeightSpacer

@Composable
public fun HorizontalSpacer(width: Int, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.width(width.dp))
}

@Composable
public fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    HeightSpacer(height, modifier)
}

/** A vertical gap of this many dp, as `30.spacer()` in a column. */
@Composable
fun Int.spacer() = VerticalSpacer(this)
