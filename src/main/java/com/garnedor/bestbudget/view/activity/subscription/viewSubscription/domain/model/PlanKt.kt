/*
 * Classifies any Plan by billing period or by PlanType, using exhaustive when expressions over the
 * four Essential and Lite subclasses; adding a Plan subclass breaks compilation until both
 * functions handle it.
 */
@file:JvmName("PlanKt")

package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

// Type-safe extension on sealed interface
fun Plan.isMonthly(): Boolean = when (this) {
    is EssentialPlan.Monthly, is LitePlan.Monthly -> true
    is EssentialPlan.Yearly, is LitePlan.Yearly -> false
}

fun Plan.toPlanType(): PlanType = when (this) {
    is EssentialPlan.Monthly -> PlanType.EssentialMonthly
    is EssentialPlan.Yearly -> PlanType.EssentialYearly
    is LitePlan.Monthly -> PlanType.LiteMonthly
    is LitePlan.Yearly -> PlanType.LiteYearly
}
