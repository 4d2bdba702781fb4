package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount

@Composable
fun AmountComponent(
    value: Double,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    fontWeight:FontWeight = FontWeight.SemiBold,
    textAlign: TextAlign? = null,
    color: Color = NewAppColors.positiveAmount,
    negativeColor: Color = NewAppColors.negativeAmount,
    overflow: TextOverflow = TextOverflow.Ellipsis
){

    val text = formatDoubleAmount(value, null)
    // Negative amounts take negativeColor as text colour. Zero and positive amounts take color.
    val textColor = if (value < 0) negativeColor else color
    // Always a single line. A longer value is cut according to overflow, which defaults to an
    // ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = 1,
    )
}
