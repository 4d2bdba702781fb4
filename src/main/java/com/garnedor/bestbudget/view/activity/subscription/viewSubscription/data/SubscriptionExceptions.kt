/*
 * Sealed hierarchy of subscription errors. The three parameterless cases pass a null message to
 * Exception, while the other three require a message string.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data

sealed class SubscriptionExceptions(message: String?) : Exception(message) {
    class SubscriptionExpired : SubscriptionExceptions(null)
    class InvalidTrial : SubscriptionExceptions(null)
    class PaymentFailure : SubscriptionExceptions(null)
    class UserNotEligibleForTrial(message: String) : SubscriptionExceptions(message)
    class InvalidRecurringFrequency(message: String) : SubscriptionExceptions(message)
    class InvalidSubscription(message: String) : SubscriptionExceptions(message)
}
