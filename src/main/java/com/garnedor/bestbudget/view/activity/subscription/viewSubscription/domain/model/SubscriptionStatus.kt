package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface SubscriptionStatus {
    data class Active(val plan: Plan) : SubscriptionStatus
    data class Expired(val plan: Plan) : SubscriptionStatus
    data class Cancelled(val plan: Plan) : SubscriptionStatus
    data class OnHold(val plan: Plan) : SubscriptionStatus
    data class Paused(val plan: Plan) : SubscriptionStatus
    data class GracePeriod(val plan: Plan) : SubscriptionStatus
    data class FreeTrial(val plan: Plan) : SubscriptionStatus
    data class PaymentPending(val plan: Plan) : SubscriptionStatus
    data object NotSubscribed : SubscriptionStatus

    companion object
}

/**
 * True only for Active. FreeTrial and GracePeriod subscriptions return false here, even though
 * they have access.
 */
val SubscriptionStatus.isActive: Boolean get() = this is SubscriptionStatus.Active
/**
 * Cancelled still grants access. Expired, OnHold, Paused, PaymentPending and NotSubscribed do not.
 */
val SubscriptionStatus.hasAccess: Boolean
    get() = this is SubscriptionStatus.Active || this is SubscriptionStatus.FreeTrial || this is SubscriptionStatus.GracePeriod || this is SubscriptionStatus.Cancelled

/**
 * The plan choice stays open while the plan grants access (active, trial, grace, cancelled but not
 * yet ended); on hold, paused, pending and expired plans cannot be switched.
 */
fun SubscriptionStatus.canSwitch(): Boolean = hasAccess
