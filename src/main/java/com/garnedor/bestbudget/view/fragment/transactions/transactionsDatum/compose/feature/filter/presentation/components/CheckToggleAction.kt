/*
 * Holds a check flag and a callback. When invoked, it passes the callback the opposite of the
 * flag, so a held true reports false.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

/**
 * Reports the inverted check state to [onCheckChange].
 */
class CheckToggleAction(
    val caseIndex: Int,
    val checked: Boolean,
    val onCheckChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        // Every caseIndex takes the same path: with checked false, onCheckChange receives true.
        when (this.caseIndex) {
            0 -> {
                return this.onCheckChange.invoke(!this.checked)
            }
            else -> {
                return this.onCheckChange.invoke(!this.checked)
            }
        }
    }
}
