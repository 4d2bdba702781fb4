/*
 * Wraps a Measurer as a semantics lambda that passes each receiver it is invoked with, together
 * with that measurer, to a function in the constraint layout compose package.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.constraintlayout.compose.Measurer

class NotificationItemSemantics(
    private val measurer: Measurer,
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        androidx.constraintlayout.compose.a(receiver, measurer)
    }
}
