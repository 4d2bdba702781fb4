/*
 * Holds the icon resource and colours a snackbar draws; text colour defaults to the theme's
 * snackbar text colour.
 */
package com.garnedor.bestbudget.view.activity.newDevice.snackbar

import androidx.compose.ui.graphics.Color
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

data class SnackbarUIData(
    val icon: Int?,
    val backgroundColor: Color,
    val textColor: Color = NewAppColors.snackbarText,
)
