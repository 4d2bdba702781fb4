/*
 * Lists each user or billing action the subscription screen can send as one sealed hierarchy, so a
 * handler can match them exhaustively with when. Each event carries the data it acts on: a chosen
 * plan or plan type, fetched product details, purchase lists to process or reconcile, a product
 * id, or a flag for loading and the logout warning.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType

sealed class SubscriptionUiEvent{
    data class PlanRadioSelection(val plan: Plan): SubscriptionUiEvent()
    data class SubscribeToPlan(val planType: PlanType): SubscriptionUiEvent()
    data class ApplyTrial(val planType: PlanType): SubscriptionUiEvent()
    data class ProcessProducts(val productDetails: ProductDetails): SubscriptionUiEvent()
    data class LogoutWarning(val logoutWarning: Boolean): SubscriptionUiEvent()
    data class ProcessPurchase(val purchases: List<Purchase>): SubscriptionUiEvent()
    data class ReconcilePurchase(val purchases: List<Purchase>): SubscriptionUiEvent()
    data object LoadCurrentSubscription : SubscriptionUiEvent()
    data class LoadProductId (val productId: String) : SubscriptionUiEvent()
    data class Loading(val loading: Boolean): SubscriptionUiEvent()
    data object Logout : SubscriptionUiEvent()
}
