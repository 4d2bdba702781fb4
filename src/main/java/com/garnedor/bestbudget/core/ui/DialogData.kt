/*
 * Holds everything one dialog needs to show: texts, colours, icon and words to highlight, plus the
 * callbacks run on dismiss and confirm.
 */
package com.garnedor.bestbudget.core.ui

import androidx.compose.ui.graphics.Color
import com.garnedor.bestbudget.R

data class DialogData(
    val title: String,
    val message: String,
    val dismissAction: () -> Unit,
    val titleColor: Color,
    val confirmBtnString: String? = null,
    val cancelBtnString: String,
    val confirmButtonColor: Color,
    val onConfirm: () -> Unit,
    val dialogIcon: Int = R.drawable.baseline_info_24,
    val highlightedWords: List<String> = listOf(),
)
