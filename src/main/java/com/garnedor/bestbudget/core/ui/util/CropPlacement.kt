/*
 * Places the measured child shifted left and up by the offsets, converted to pixels with the
 * measure scope's density; placeRelative mirrors the x shift in right-to-left layouts.
 */
package com.garnedor.bestbudget.core.ui.util

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class CropPlacement(
    val placeable: Placeable,
    val measureScope: MeasureScope,
    val horizontalOffset: Dp,
    val verticalOffset: Dp
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(
                x = -with(measureScope) { horizontalOffset.toPx() }.toInt(),
                y = -with(measureScope) { verticalOffset.toPx() }.toInt()
            )
        }
    }

}
