/*
 * Holds one user's subscription as a value object. Its equality, hash and text form cover every
 * constructor field plus the grace-period flag derived from the status.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

import java.util.Currency
import java.util.Date

class Subscription(
    val id: String,
    val endDate: Date,
    val status: SubscriptionStatus,
    val currency: Currency?,
    val isOrganizer: Boolean,
    val productId: String,
    val subscriptionName: String?,
    val frequency: String?,
    val purchaseToken: String?,
) {
    /**
     * Computed once at construction from status. It is true only for a GracePeriod status,
     * whatever plan that status carries.
     */
    val hasGracePeriod: Boolean = status is SubscriptionStatus.GracePeriod

    /**
     * Starts with an identity shortcut, then compares fields in order and stops at the first
     * mismatch. Nullable fields match when both are null, and Dates match on the same millisecond
     * time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false

        if (id != other.id) return false
        if (endDate != other.endDate) return false
        if (status != other.status) return false
        if (currency != other.currency) return false
        if (hasGracePeriod != other.hasGracePeriod) return false
        if (isOrganizer != other.isOrganizer) return false
        if (productId != other.productId) return false
        if (subscriptionName != other.subscriptionName) return false
        if (frequency != other.frequency) return false
        if (purchaseToken != other.purchaseToken) return false

        return true
    }

    /**
     * Folds the same fields equals checks, each step multiplying by 31, with null fields adding 0.
     * Objects that are equal therefore always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + hasGracePeriod.hashCode()
        result = 31 * result + isOrganizer.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (subscriptionName?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including the derived flag, in the order that equals compares them.
     */
    override fun toString(): String =
        "Subscription(id=$id, endDate=$endDate, status=$status, currency=$currency, " +
            "hasGracePeriod=$hasGracePeriod, isOrganizer=$isOrganizer, productId=$productId, " +
            "subscriptionName=$subscriptionName, frequency=$frequency, purchaseToken=$purchaseToken)"
}
