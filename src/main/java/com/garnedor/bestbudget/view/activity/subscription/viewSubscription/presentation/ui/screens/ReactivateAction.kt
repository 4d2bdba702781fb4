/*
 * Click handler for a payment-pending subscription card. When the selected action label is the
 * reactivate one, the pending subscription's own plan goes to onCancelPlan. Any other label emits
 * SubscribeToPlan for the plan currently held in planRef.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import kotlin.jvm.internal.Ref

internal class ReactivateAction(
    private val onCancelPlan: PlanSelectionHandler,
    private val paymentPending: SubscriptionStatus.PaymentPending,
    private val onEvent: (SubscriptionUiEvent) -> Unit,
    private val planRef: Ref.ObjectRef<Plan>,
    private val selectedAction: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // The label match is exact and case-sensitive. Any other value takes the subscribe branch.
        if (selectedAction.value == "Reactivate Subscription") {
            onCancelPlan(paymentPending.plan.toPlanType())
        } else {
            onEvent(SubscriptionUiEvent.SubscribeToPlan(planRef.element.toPlanType()))
        }
    }
}
