/*
 * Holds the subscription screen's whole state as one immutable snapshot, so each change is made
 * with copy and every field must be supplied. It pairs the raw billing data, meaning the product
 * details and chosen offer, with the plans built from them, the pending purchase launch, and flags
 * for loading, dialogs, logout and plan display.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Subscription

data class SubscriptionUiState(
    val isLoading: Boolean,
    val subscription: Subscription?,
    val error: String?,
    val launchFlow: LaunchFlow,
    val showingBillingDialog: Boolean,
    val defaultPlan: Plan,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val productDetails: ProductDetails?,
    val planDomain: PlanDomain,
    val logoutUser: Boolean,
    val logoutWarning: Boolean,
    val loadSubOnResume: Boolean,
    val showPlans: Boolean,
    val productId: String,
)
