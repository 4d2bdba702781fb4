/*
 * Modifier.crop trims the given dp of vertical padding from top and bottom.
 */
package com.garnedor.bestbudget.core.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

fun Modifier.Companion.crop(verticalPadding:Float) =  layout(CropLayout(0.dp,verticalPadding.dp))
