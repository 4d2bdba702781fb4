/*
 * Runs onClick only when isEnabled matches kind: kind 0 fires while disabled, and every other kind
 * fires while enabled.
 */
package com.garnedor.bestbudget.core.ui.components

class ConditionalClickAction(
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 ->{
                if (!isEnabled) onClick()
            }
            else -> {
                if (isEnabled) onClick()
            }
        }
    }
}
