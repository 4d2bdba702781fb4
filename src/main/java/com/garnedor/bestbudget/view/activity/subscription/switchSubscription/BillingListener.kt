/*
 * Forwards Play Billing callbacks to the switch-plan view model by turning each result into a
 * SwitchPlanUiEvents value passed to vm.onEvent. The listener holds no state of its own, so all
 * resulting state changes happen inside the view model.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingListener(
    private val vm: SwitchSubscriptionVM
) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    /**
     * Loading is cleared first on every response, whether it succeeded or not.
     */
    override fun onProductDetailsResponse(
        result: BillingResult,
        details: MutableList<ProductDetails>
    ) {
        vm.onEvent(SwitchPlanUiEvents.Loading(false))
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the first returned product is forwarded; an empty list leaves the product state
            // as it was.
            val plan = details.firstOrNull()
            plan?.let { pr ->
                vm.onEvent(SwitchPlanUiEvents.ProcessProducts(pr))
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only an OK result with a non-empty list reaches purchase processing; a failure, a null
        // list or an empty list just clears loading.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && purchases.isNotEmpty()) {
                vm.onEvent(SwitchPlanUiEvents.ProcessPurchase(purchases))
            } else {
                vm.onEvent(SwitchPlanUiEvents.Loading(false))
            }
        } else {
            vm.onEvent(SwitchPlanUiEvents.Loading(false))
        }
    }

}
