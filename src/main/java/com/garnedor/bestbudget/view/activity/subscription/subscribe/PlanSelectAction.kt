package com.garnedor.bestbudget.view.activity.subscription.subscribe

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan

/**
 * Click handler whose behaviour is fixed by caseIndex; every branch but 0 writes planState before
 * calling back, so the callback reads the new plan.
 */
class PlanSelectAction(
    val callback: (Any) -> Unit,
    val planState: MutableState<Any>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Only forwards the current value, which must be a Boolean here or the cast throws.
            0 ->     callback(planState.value as Boolean)
            1 -> {
                planState.value = EssentialPlan.Monthly(price = 0.0, durationInDays = 15)
                callback(planState.value as Plan)
            }
            2 -> {
                planState.value = EssentialPlan.Yearly(price = 0.0, durationInDays = 15)
                callback(planState.value as Plan)
            }
            3 -> {
                planState.value = LitePlan.Monthly(price = 0.0, durationInDays = 15)
                callback(planState.value as Plan)
            }
            4 -> {
                planState.value = LitePlan.Yearly(price = 0.0, durationInDays = 15)
                callback(planState.value as Plan)
            }
            5 -> {
                // Ensure planState.value is a Plan
                val currentPlan = planState.value as Plan
                // planState must already hold a Plan; keeps its family and switches to monthly,
                // and any Plan not EssentialPlan becomes Lite.
                planState.value = if (currentPlan is EssentialPlan) {
                    // Create a new Monthly plan if current plan is Essential
                    EssentialPlan.Monthly(price = 0.0, durationInDays = 15)
                } else {
                    // Create a new Lite Monthly plan if current plan is Lite
                    LitePlan.Monthly(price = 0.0, durationInDays = 15)
                }
                callback(planState.value as Plan)
            }
            else -> {
                // Ensure planState.value is a Plan
                val currentPlan = planState.value as Plan
                // Any caseIndex outside 0 to 5, negatives included, lands here and switches to
                // yearly.
                planState.value = if (currentPlan is EssentialPlan) {
                    // Create a new Yearly plan if current plan is Essential
                    EssentialPlan.Yearly(price = 0.0, durationInDays = 15)
                } else {
                    // Create a new Lite Yearly plan if current plan is Lite
                    LitePlan.Yearly(price = 0.0, durationInDays = 15)
                }
                callback(planState.value as Plan)
            }
        }
    }
}
