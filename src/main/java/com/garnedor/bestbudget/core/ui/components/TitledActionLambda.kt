/*
 * Replays either a top bar or an action button when Compose restarts this lambda, building both
 * from the same text and onClick.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.ActionButton

// Re-runs the composable selected by [action] on recomposition.
class TitledActionLambda(
	private val text: String,
	private val onClick: () -> Unit,
	private val changedFlags: Int,
	private val action: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// Only action 0 gives BasicTopBar, and any other value gives ActionButton.
		when (this.action) {
			0 -> {
				recompose(composer, changedFlags) { BasicTopBar(text, onClick) }
				return
			}
			else -> {
				recompose(composer, changedFlags) { ActionButton(text, onClick) }
				return
			}
		}
	}
}
