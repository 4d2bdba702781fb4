/*
 * Thin wrappers around Material 3 Text that fix default sizes, weights and NewAppColors colours,
 * so screens pass only the text and what they want to change. Each one forwards its parameters
 * straight to a single Text call, and they share no state.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Letter spacing is forced to 0.sp, and a null textAlign leaves alignment to Text's own default.
 */
@Composable
public fun RegularText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = NewAppColors.textRegular,
    textAlign: TextAlign? = null,
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
        letterSpacing = 0.sp,
        textAlign = textAlign
    )
}

@Composable
public fun SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    color: Color = NewAppColors.textSemiBold,
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
        letterSpacing = 0.sp,
    )
}

/**
 * fontWeight has no default here, so every caller must pass one; letter spacing is left at Text's
 * default rather than zeroed as in RegularText and SemiBoldText.
 */
@Composable
public fun LargeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight,
    color: Color = NewAppColors.textLarge,
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
    )
}

/**
 * Overflow always ends in an ellipsis, but with maxLines left at Int.MAX_VALUE the text wraps
 * freely, so truncation needs a smaller maxLines or a bounded height.
 */
@Composable
public fun EllipsizedText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = NewAppColors.textBody,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * Defaults to a single line, and since no overflow is passed, Text's default clipping applies to
 * longer titles.
 */
@Composable
public fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    color: Color = NewAppColors.textTitle,
    maxLines: Int = 1,
) {
    Text(
        modifier = modifier,
        text = text,
        fontWeight = fontWeight,
        fontSize = fontSize,
        color = color,
        maxLines = maxLines
    )
}
