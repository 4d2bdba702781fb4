package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow

/**
 * Single snapshot the expired-plan screen renders. The screen's LaunchedEffect is keyed on
 * showingBillingDialog, gotoSubscriptionScreen, navigateUp and logoutUser, so those flags act when
 * they change.
 */
data class ExpiredPlanUiState(
    val error: String?,
    val isLoading: Boolean,
    val isEligibleForTrial: Boolean,
    val launchFlow: LaunchFlow,
    val showingBillingDialog: Boolean,
    val defaultPlan: Plan,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val gotoSubscriptionScreen: Boolean,
    val navigateUp: Boolean = false,
    val logoutUser: Boolean,
    val logoutWarning: Boolean,
    val productCatalogue: Map<String, ProductDetails>?,
    val currentProductId: String?
)
