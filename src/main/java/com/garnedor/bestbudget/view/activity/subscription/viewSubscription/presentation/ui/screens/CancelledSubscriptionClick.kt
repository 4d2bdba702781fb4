/*
 * Decides what the action button does for a cancelled subscription. It compares the plan held in
 * selectedPlan with the one plan that `variant` stands for. On a match it passes the cancelled
 * plan back through planCallback; otherwise it emits a SubscribeToPlan event. Because the class
 * implements Function0, an instance can be passed wherever a () -> Unit click lambda is expected.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

// Action click for a cancelled subscription; `variant` picks the previously held plan.
// Selecting that same plan hands it to planCallback, any other plan is subscribed to.
internal class CancelledSubscriptionClick(private val planCallback: PlanSelectionHandler, private val subscriptionStatus: SubscriptionStatus.Cancelled,
                                          private val onEvent: (SubscriptionUiEvent) -> Unit, private val selectedPlan: MutableState<Plan>, private val variant : Int) : Function0<Unit> {

    /**
     * Variant 0 maps to EssentialPlan.Monthly, 1 to EssentialPlan.Yearly and 2 to
     * LitePlan.Monthly, while every other value, including negatives, maps to LitePlan.Yearly.
     * selectedPlan is read when the click happens, not when the instance is built.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                if (selectedPlan.value is EssentialPlan.Monthly){
                    // On a match the callback receives subscriptionStatus.plan converted with
                    // toPlanType, not the selected value, so the cancelled plan's own type is what
                    // gets passed on.
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    // Any other selection is converted with toPlanType before it is sent; for
                    // example, variant 0 with LitePlan.Yearly selected subscribes to the type of
                    // LitePlan.Yearly.
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value.toPlanType()))
                }
            }
            1 -> {
                if (selectedPlan.value is EssentialPlan.Yearly){
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value.toPlanType()))
                }
            }
            2 -> {
                if (selectedPlan.value is LitePlan.Monthly){
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value.toPlanType()))
                }
            }
            else -> {
                if (selectedPlan.value is LitePlan.Yearly){
                    planCallback(subscriptionStatus.plan.toPlanType())
                }else{
                    onEvent.invoke(SubscriptionUiEvent.SubscribeToPlan(selectedPlan.value.toPlanType()))
                }
            }
        }
    }
}
