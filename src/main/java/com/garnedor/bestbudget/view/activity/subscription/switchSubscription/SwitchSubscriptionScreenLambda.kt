/*
 * Captures the switch-subscription screen's view model, product strings and action handlers so
 * that SwitchSubscriptionScreen can be called later as a function of Composer and Int. Invoking it
 * forwards every captured value unchanged and passes the stored flags, with the lowest bit set,
 * instead of the incoming changed argument.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.core.ui.components.ActionLambda

class SwitchSubscriptionScreenLambda(
    private val vm: SwitchSubscriptionVM,
    private val productName: String,
    private val purchaseToken: String,
    private val renewDate: String,
    private val frequency: String,
    private val productId: String,
    private val screenActions: MultiActionFunction,
    private val screenHandler: ActionLambda,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {

        // Named arguments list renewDate and frequency in a different order than the fields, but
        // each value still goes to its matching parameter.
        SwitchSubscriptionScreen(
            vm = vm,
            productName = productName,
            purchaseToken = purchaseToken,
            frequency = frequency,
            renewDate = renewDate,
            productId = productId,
            screenActions = screenActions,
            screenHandler = screenHandler,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x1),
        )
    }
}
