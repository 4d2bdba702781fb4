/*
 * Chains two actions into one no-argument function. Every kind runs primaryAction first and then
 * onDismiss, in that order.
 */
package com.garnedor.bestbudget.core.ui.components

class DismissActionRunner(
    val primaryAction: () -> Unit,
    val onDismiss: () -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                primaryAction()
                onDismiss()
            }

            else -> {
                primaryAction()
                onDismiss()
            }
        }
    }
}
