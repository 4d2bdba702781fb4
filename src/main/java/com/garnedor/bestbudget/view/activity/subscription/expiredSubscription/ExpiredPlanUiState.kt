/*
 * Holds the screen state for the expired-subscription flow: loading and error status, trial
 * eligibility, a pending billing launch, flags that trigger navigation, logout or the logout
 * warning, and the fetched product catalogue keyed by product id. The defaults describe an idle
 * screen with no catalogue, no selection and no pending action.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow

data class ExpiredPlanUiState(
    val error: String? = null,
    val isLoading: Boolean = false,
    val isEligibleForTrial: Boolean = false,
    val launchFlow: LaunchFlow = LaunchFlow(null, null),
    val showingBillingDialog: Boolean = false,
    val defaultPlan: Plan = EssentialPlan.Yearly(),
    val selectedPlan: ProductDetails? = null,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails? = null,
    val gotoSubscriptionScreen: Boolean = false,
    val navigateUp: Boolean = false,
    val logoutUser: Boolean = false,
    val logoutWarning: Boolean = false,
    val productCatalogue: Map<String, ProductDetails>? = null,
    val currentProductId: String? = null
)
