/*
 * Wraps a call to EllipsizedText, including maxLines, in a function object that takes a Composer.
 * invoke runs the call inside recompose with the stored flags, converting fontSize through
 * textUnitOf and letterSpacing through colorOf.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

internal class MaxLinesTextLambda(
	private val text: String,
	private val modifier: Modifier,
	private val fontSize: Long,
	private val fontWeight: FontWeight,
	private val letterSpacing: Long,
	private val textAlign: TextAlign,
	private val maxLines: Int,
	private val flags: Int,
	private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		recompose(composer, flags) {
			EllipsizedText(text, modifier, textUnitOf(fontSize), fontWeight, colorOf(letterSpacing), textAlign, maxLines)
		}
	}
}
