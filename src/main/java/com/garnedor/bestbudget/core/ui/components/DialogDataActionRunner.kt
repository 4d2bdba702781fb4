/*
 * Turns a DialogData into a no-argument action. Kind 0 only dismisses, while any other kind runs
 * onConfirm first and then dismisses.
 */
package com.garnedor.bestbudget.core.ui.components

import com.garnedor.bestbudget.core.ui.DialogData

class DialogDataActionRunner(
    val dialogData: DialogData,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialogData.dismissAction()
            }

            else -> {
                dialogData.onConfirm()
                dialogData.dismissAction()
            }
        }
    }
}
