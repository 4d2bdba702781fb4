/*
 * Either a Success holding a Purchase with an optional SubscriptionDTO that defaults to null, or
 * an Error holding a message.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

sealed class PurchaseHistoryState {
    data class Success(
        val purchaseHistory: Purchase,
        val subscriptionDTO: SubscriptionDTO? = null
    ) : PurchaseHistoryState()

    data class Error(val message: String) : PurchaseHistoryState()


}
