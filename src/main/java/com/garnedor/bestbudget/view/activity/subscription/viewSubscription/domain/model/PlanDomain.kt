package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

/**
 * monthlyPlan accepts any Plan, but yearlyPlan must be an EssentialPlan.
 */
data class PlanDomain(
    val monthlyPlan: Plan,
    val yearlyPlan: EssentialPlan
)
