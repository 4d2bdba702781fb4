/*
 * Holds one of three composable calls as a function object that takes a Composer, with variant
 * choosing which call invoke runs inside recompose using changedFlags.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.InviteButton

internal class ComposableDispatchLambda(
	private val size: Int,
	private val changedFlags: Int,
	private val variant: Int,
	private val payload: Any
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// Variant 0 runs HorizontalSpacer, 1 runs VerticalSpacer and any other value runs
		// InviteButton. payload must be Modifier.Companion for 0 and 1 and a () -> Unit otherwise,
		// or the cast throws ClassCastException.
		when (variant) {
			0 -> recompose(composer, changedFlags) { HorizontalSpacer(size, payload as Modifier.Companion) }

			1 -> recompose(composer, changedFlags) { VerticalSpacer(size, payload as Modifier.Companion) }

			else -> recompose(composer, changedFlags) { InviteButton(payload as () -> Unit, size) }
		}
	}
}
