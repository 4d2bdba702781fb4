/*
 * Holds the subscription-loading state that LoadSubscriptionViewModel emits and
 * LoadSubscriptionScreen reads to pick a destination.
 */
package com.garnedor.bestbudget.view.activity.subscription.loadSubscription

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus

data class LoadSubUiState(
    val errorMessage: String,
    val isLoading: Boolean,
    val subscriptionStatus: SubscriptionStatus?,
    val productId: String,
    val isUserMember: Boolean?
)
