/*
 * Immutable snapshot of the onboarding screen. Callers change it by copying, as OnboardingCallback
 * does with copy(launchFlow, currentProductId) inside a compare-and-set loop.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow

data class OnBoardingUiState(
    val error: String?,
    val isLoading: Boolean,
    val isEligibleForTrial: Boolean,
    val launchFlow: LaunchFlow,
    val showTrialLimitDialog: Boolean?,
    val showingBillingDialog: Boolean,
    val defaultPlan: Plan,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val gotoBudgetScreen: Boolean,
    val navigateUp: Boolean = false,
    val logoutUser: Boolean,
    val logoutWarning: Boolean,
    val productCatalogue: Map<String,ProductDetails>?,
    val currentProductId: String?
)
