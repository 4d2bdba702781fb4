/*
 * Lists, as one closed set, the actions and results the expired-plan screen can raise, so any
 * exhaustive when over it must handle every case. Object cases carry no data, while the data
 * classes carry a plan, a flag, purchases or products keyed by string.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

sealed interface ExpiredPlanUiEvent {

    data object ApplyTrial : ExpiredPlanUiEvent

    data object SubscribeToPlan : ExpiredPlanUiEvent

    data object Logout : ExpiredPlanUiEvent

    data class PlanRadioSelection(val plan: ProductDetails) : ExpiredPlanUiEvent

    data class Loading(val loading: Boolean) : ExpiredPlanUiEvent

    data class LogoutWarning(val isShowing: Boolean) : ExpiredPlanUiEvent

    data class ProcessPurchase(val purchases: List<Purchase>) : ExpiredPlanUiEvent

    data class ProcessProducts(val productDetailsMap: Map<String, ProductDetails>) :
        ExpiredPlanUiEvent

}
