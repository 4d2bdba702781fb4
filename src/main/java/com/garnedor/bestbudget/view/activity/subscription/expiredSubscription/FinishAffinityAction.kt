/*
 * Exposes finishAffinity on the given activity as a () -> Unit callback; every mode value takes
 * the same action.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.activity.ComponentActivity

class FinishAffinityAction(
    private val activity: ComponentActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> activity.finishAffinity()
            else -> activity.finishAffinity()
        }
    }
}
