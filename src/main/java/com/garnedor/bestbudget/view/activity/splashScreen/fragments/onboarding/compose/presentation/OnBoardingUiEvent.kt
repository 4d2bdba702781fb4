/*
 * Lists the events an onboarding view model accepts through onEvent. They cover loading and dialog
 * flags, purchase and product results from billing, choosing a plan, subscribing, applying a trial
 * and logging out.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan

sealed interface OnBoardingUiEvent {
    data class Loading(val loading: Boolean) : OnBoardingUiEvent
    /**
     * The isShowing default of false lets the event be sent without an argument.
     */
    data class ShowTrialLimit(val isShowing: Boolean = false) : OnBoardingUiEvent
    data class LogoutWarning(val isShowing: Boolean = false) : OnBoardingUiEvent
    data class ProcessPurchase(val purchases: List<Purchase>) : OnBoardingUiEvent
    data class ProcessProducts(val productDetailsMap: Map<String, ProductDetails>) : OnBoardingUiEvent
    data object SubscribeToPlan : OnBoardingUiEvent
    /**
     * OnboardingCallback case 0 sends this right after it stores the launch flow and product id in
     * the state.
     */
    data object ApplyTrial : OnBoardingUiEvent
    data class PlanRadioSelection(val plan: Plan) : OnBoardingUiEvent
    data object Logout : OnBoardingUiEvent
}
