/*
 * Defines a closed set of switch-plan screen events, each a data class with a single payload, so a
 * `when` over them can be exhaustive without an else branch.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

sealed class SwitchPlanUiEvents {
    data class Loading(val isLoading: Boolean) : SwitchPlanUiEvents()

    data class ProcessProducts(val productDetails: ProductDetails) : SwitchPlanUiEvents()

    data class ProcessPurchase(val purchases: List<Purchase>) : SwitchPlanUiEvents()

    data class LoadFrequency(val isYearly: Boolean) : SwitchPlanUiEvents()

    data class LoadProductId(val productId: String) : SwitchPlanUiEvents()
}
