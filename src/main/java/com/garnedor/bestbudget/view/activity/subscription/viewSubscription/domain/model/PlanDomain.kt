package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

/**
 * The monthly and yearly plans of one product.
 */
data class PlanDomain(
    val monthlyPlan: Plan,
    val yearlyPlan: Plan
)
