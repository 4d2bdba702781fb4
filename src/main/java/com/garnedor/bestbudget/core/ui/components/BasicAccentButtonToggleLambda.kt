/*
 * Captures one BasicAccentButtonToggle call and replays it when Compose restarts the group,
 * keeping the colours as raw Long values.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs BasicAccentButtonToggle with the captured arguments on recomposition.
class BasicAccentButtonToggleLambda(
	private val onClick: () -> Unit,
	private val text: String?,
	private val modifier: Modifier.Companion,
	private val backgroundColor: Long,
	private val contentColor: Long,
	private val borderColor: Long,
	private val enabled: Boolean,
	private val changedFlags: Int,
	private val extraFlags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// This overload takes the Composer directly. The expression changedFlags or 1 sets bit 0
		// before updateChangedFlags adjusts the flags, and extraFlags pass through unchanged.
		com.garnedor.bestbudget.core.ui.components.BasicAccentButtonToggle(onClick, text, modifier,
				backgroundColor, contentColor, borderColor, enabled, composer,
				updateChangedFlags(changedFlags or 1), this.extraFlags)
	}
}
