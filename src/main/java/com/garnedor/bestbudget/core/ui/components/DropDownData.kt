package com.garnedor.bestbudget.core.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Holds the label, nullable icon value and icon tint that DropDownItem renders.
 */
data class DropDownData(val text:String,
                        val icon: Int?,
                        val tint: Color) {
}
