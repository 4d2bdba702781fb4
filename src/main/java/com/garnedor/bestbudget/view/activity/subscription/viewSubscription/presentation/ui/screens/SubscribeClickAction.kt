/*
 * Handles a subscribe button click. If the selected planType is the one picked by mode, it passes
 * the on-hold subscription's own plan type to onUpdatePlan. Otherwise it sends SubscribeToPlan
 * with the selected type.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

class SubscribeClickAction(
    val onUpdatePlan: PlanSelectionHandler,
    val subscriptionStatus: SubscriptionStatus.OnHold,
    val onEvent: (SubscriptionUiEvent) -> Unit,
    val planType: MutableState<PlanType>,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        // E.g. mode 2 with LiteMonthly selected goes to onUpdatePlan, while EssentialYearly
        // selected sends SubscribeToPlan(EssentialYearly). Any mode other than 0, 1 or 2 compares
        // against LiteYearly.
        val isCurrentPlan = when (mode) {
            0 -> planType.value is PlanType.EssentialMonthly
            1 -> planType.value is PlanType.EssentialYearly
            2 -> planType.value is PlanType.LiteMonthly
            else -> planType.value is PlanType.LiteYearly
        }
        if (isCurrentPlan) {
            onUpdatePlan(subscriptionStatus.plan.toPlanType())
        } else {
            onEvent(SubscriptionUiEvent.SubscribeToPlan(planType.value))
        }
    }
}
