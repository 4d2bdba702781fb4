package com.garnedor.bestbudget.core.ui.components

// Every [action] forwards to [onClick].
class ClickDispatchLambda(
	private val action: Int,
	private val onClick: () -> Unit,
) : () -> Unit {
	/**
	 * Each call runs onClick exactly once and returns nothing.
	 */
	override fun invoke() {
		onClick()
	}
}
