package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/** Body text whose line height is a percentage of its font size. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = NewAppColors.textBody,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeightPercent: Double = 100.0,
) = Text(text, modifier, color, fontSize = fontSize, fontWeight = fontWeight, lineHeight = fontSize * (lineHeightPercent / 100), overflow = overflow, maxLines = maxLines)
