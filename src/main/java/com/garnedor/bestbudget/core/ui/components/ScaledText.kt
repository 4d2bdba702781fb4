package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/** One line of text at the given size (the transaction filter's date options and buttons). */
@Composable
fun ScaledText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = NewAppColors.textBody,
) {
    Text(text = text, modifier = modifier, fontSize = fontSize, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
