/*
 * Stores up to six untyped arguments and, when invoked as a function of Composer and Int, casts
 * them to the parameter types of one of two screens and calls that screen. The kind field picks
 * the screen: 0 renders SwitchPlanContent, and any other value renders SubscriptionScreen. The
 * arguments are positional, so the caller must supply them in the order that the chosen branch
 * casts them.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.BackNavigation
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.PlanSelectionHandler
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.SubscriptionScreen

class ScreenContentLambda(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val fourthArg: Any,
    private val fifthArg: Any?,
    private val callback: Any,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value is not used; both branches pass the flags captured at
     * construction, with the lowest bit set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                // In this branch the first four arguments must be Strings, fifthArg may be null,
                // and callback must be a UiLambda; any other type fails the cast when invoked.
                SwitchPlanContent(
                    productName = firstArg as String,
                    renewDate = secondArg as String,
                    frequency = thirdArg as String,
                    productId = fourthArg as String,
                    planDomain = fifthArg as PlanDomain?,
                    switchPlanFunc = callback as UiLambda,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 0x1),
                )
            }

            else -> {
                // Here fifthArg is cast to a non-null BackNavigation, so a null value fails the
                // cast; the casts to function types do not check their parameter types.
                SubscriptionScreen(
                    state = firstArg as SubscriptionUiState,
                    onPlanIdChange = secondArg as Function1<PlanDomain?, Unit>,
                    onOfferTokenChange = thirdArg as PlanSelectionHandler,
                    modifier = fourthArg as Modifier,
                    backNavigation = fifthArg as BackNavigation,
                    onSwitch = callback as Function0<Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 0x1),
                )
            }
        }
    }

}
