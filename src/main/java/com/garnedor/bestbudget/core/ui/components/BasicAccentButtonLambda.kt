/*
 * Stores the arguments of one BasicAccentButton call so Compose can call it again as a (Composer,
 * Int) -> Unit restart lambda. Invoke passes the captured changedFlags to recompose and rebuilds
 * the call from the saved values.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Re-runs BasicAccentButton with the captured arguments on recomposition.
class BasicAccentButtonLambda(
	private val onClick: () -> Unit,
	private val text: String,
	private val modifier: Modifier.Companion,
	private val backgroundColor: Long,
	private val contentColor: Long,
	private val fontWeight: FontWeight?,
	private val cornerRadius: Float,
	private val changedFlags: Int,
	private val extraFlags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		recompose(composer, changedFlags) {
			// A null fontWeight falls back to FontWeight.Normal, and cornerRadius is turned into
			// dp here.
			BasicAccentButton(onClick, text, modifier, colorOf(backgroundColor), textUnitOf(contentColor),
					fontWeight ?: FontWeight.Normal, cornerRadius.dp)
		}
	}
}
