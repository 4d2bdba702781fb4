/*
 * Decides what the action button does while the subscription is in its grace period. It compares
 * the PlanType held in selectedPlan with the one type that `variant` stands for, then either
 * passes the grace-period plan to planCallback or emits SubscribeToPlan. Variant numbers map to
 * plans in a different order than in CancelledSubscriptionClick, so the same number does not name
 * the same plan in both classes.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

// Action click during a grace period; `variant` picks the plan the user is currently on.
// Selecting that same plan hands it to planCallback, any other plan is subscribed to.
internal class PlanSubscribeClick(private val planCallback: PlanSelectionHandler, private val subscriptionStatus: SubscriptionStatus.GracePeriod,
                                  private val onEvent: (SubscriptionUiEvent) -> Unit,private val selectedPlan: MutableState<PlanType>, private val variant : Int) : Function0<Unit> {

    /**
     * Variant 0 checks LiteYearly, 1 checks EssentialMonthly and 2 checks EssentialYearly, while
     * every other value, including negatives, checks LiteMonthly.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                if (selectedPlan.value is PlanType.LiteYearly) {
                    // A match forwards subscriptionStatus.plan converted with toPlanType, not the
                    // value held in selectedPlan.
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    // selectedPlan already holds a PlanType, so it is sent without conversion; for
                    // example, variant 1 with PlanType.LiteYearly selected subscribes to
                    // LiteYearly.
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value))
                }
            }
            1 -> {
                if (selectedPlan.value is PlanType.EssentialMonthly) {
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value))
                }
            }
            2 -> {
                if (selectedPlan.value is PlanType.EssentialYearly) {
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value))
                }
            }
            else -> {
                if (selectedPlan.value is PlanType.LiteMonthly) {
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value))
                }
            }
        }
    }
}
