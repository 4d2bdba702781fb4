/*
 * Measures the child with the incoming constraints, then reports a size smaller by twice each
 * padding. Placement is handed to CropPlacement, which shifts the child up and left so the padding
 * falls outside the reported bounds.
 */
package com.garnedor.bestbudget.core.ui.util

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class CropLayout(val horizontalPadding:Dp,
           val verticalPadding:Dp):(
                MeasureScope,
                Measurable,
                Constraints)->MeasureResult {
                override fun invoke(
                    scope: MeasureScope,
                    measurable: Measurable,
                    constraints: Constraints
                ): MeasureResult {
                    val placeable = measurable.measure(constraints)
                    // An 8dp horizontal padding at density 2 is 32px in total, so a 100px child
                    // reports 68px; toInt truncates any fraction.
                    val newWidth = placeable.width -  with(scope) { (horizontalPadding * 2f).toPx() }.toInt()
                    val newHeight = placeable.height - with(scope) { (verticalPadding * 2f).toPx() }.toInt()
                    return scope.layout(newWidth, newHeight,
                        placementBlock = CropPlacement(
                            placeable,  scope,
                            horizontalPadding,  verticalPadding)
                    )
                }
            }
