/*
 * Click handler for a plan card's action button that dispatches on the action label held in
 * selectedAction. For a change request it emits SubscribeToPlan with a plan fixed by kind. For a
 * cancel request it passes the plan currently in planRef to the cancel handler. Any other label
 * does nothing.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import kotlin.jvm.internal.Ref

internal class PlanActionClick(
    private val onCancelPlan: PlanSelectionHandler,
    private val planRef: Ref.ObjectRef<Plan>,
    private val onEvent: (SubscriptionUiEvent) -> Unit,
    private val selectedAction: MutableState<String>,
    private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (selectedAction.value) {
            "Change Subscription" -> {
                // kind picks the plan this card switches to
                val planType = when (kind) {
                    0 -> PlanType.LiteMonthly
                    1 -> PlanType.EssentialYearly
                    2 -> PlanType.EssentialMonthly
                    else -> PlanType.LiteYearly
                }
                onEvent(SubscriptionUiEvent.SubscribeToPlan(planType))
            }

            "Cancel Subscription" -> {
                // planRef is read at click time, so the plan the ref holds at that moment is the
                // one handed over.
                onCancelPlan(planRef.element.toPlanType())
            }
        }
    }
}
