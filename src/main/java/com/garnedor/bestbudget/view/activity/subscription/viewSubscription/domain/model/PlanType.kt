/*
 * A closed set of four tier-and-period kinds; data objects give readable toString output and
 * singleton equality.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

// Sealed class for plan types
sealed class PlanType {
    data object EssentialMonthly : PlanType()
    data object EssentialYearly : PlanType()
    data object LiteMonthly : PlanType()
    data object LiteYearly : PlanType()
}
