/*
 * Renders text with every literal occurrence of the given words in bold and the rest at normal
 * weight. Matches of all words are found, sorted by start index, then walked once with a cursor
 * that appends plain gaps and bold spans in order, so overlapping matches are bolded only once.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
public fun DynamicBoldText(
    text: String,
    highlightedWords: List<String>,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = NewAppColors.textBody,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    overflow: Int = Int.MAX_VALUE,
) {
    return Text(
        text = buildAnnotatedString {
            // Unless softWrap is set, only the first `overflow` matches of each word are bolded
            val matchedRanges = highlightedWords.filterNotNull()
                .flatMap { word -> Regex(Regex.escape(word)).findAll(text)
                        .take(if (softWrap) Int.MAX_VALUE else overflow).map {
                            match -> match.range } }
                .sortedBy { it.first }

            // Index of the first character not yet appended; everything before it is already in
            // the builder.
            var current = 0
            matchedRanges.forEach { range ->
                // Skip ranges already covered by an earlier match
                if (range.last < current) return@forEach

                if (range.first > current) {
                    append(text.substring(current, range.first))
                }

                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Starting at the cursor trims the part an earlier match already bolded: for
                    // "budget bud" with words "bud" and "budget", range 0..2 bolds "bud", range
                    // 0..5 then bolds only "get", and 7..9 follows a plain space.
                    append(text.substring(maxOf(range.first, current), range.last + 1))
                }

                current = range.last + 1
            }

            // Appends any plain tail after the last match, or the whole text when nothing matched.
            if (current < text.length)
                append(text.substring(current))
        },
        fontSize = fontSize,
        color = color,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        textAlign = textAlign,
        maxLines = maxLines,
        modifier = modifier
    )
}
