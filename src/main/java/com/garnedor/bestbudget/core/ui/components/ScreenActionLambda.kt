/*
 * Lets three single-callback composables share one restart-lambda class, with action choosing
 * which one invoke rebuilds through recompose.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import com.garnedor.bestbudget.view.activity.auth.login.GoogleSignIn
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteButton

// Re-runs the composable selected by [action] on recomposition.
class ScreenActionLambda(
	private val changedFlags: Int,
	private val action: Int,
	private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// Only 0 and 1 are matched, so every other action value, negatives included, falls through
		// to DeleteButton.
		when (this.action) {
			0 -> {
				recompose(composer, changedFlags) { BackButton(onClick) }
				return
			}
			1 -> {
				recompose(composer, changedFlags) { GoogleSignIn(onClick) }
				return
			}
			else -> {
				recompose(composer, changedFlags) { DeleteButton(onClick) }
				return
			}
		}
	}
}
