/*
 * Turns Play Billing callbacks into SubscriptionUiEvents on a single view model, covering
 * product-detail, purchase-update and purchase-query results. Any path that stops without passing
 * data onward first sends Loading(false), so the loading flag is cleared. Successful results carry
 * their products or purchases on to the view model.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM

internal class BillingResponseListener(
    private val viewModel: ViewSubscriptionVM) :
    PurchasesUpdatedListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener {

    override fun onProductDetailsResponse(
        result: BillingResult,
        detailsList: MutableList<ProductDetails>) {
        viewModel.onEvent(SubscriptionUiEvent.Loading(false))
        if (result.responseCode == 0) {
            // Only the first product's details are forwarded. An empty list forwards nothing,
            // leaving only the Loading(false) already sent.
            detailsList.firstOrNull()?.let { details ->
                viewModel.onEvent(SubscriptionUiEvent.ProcessProducts(details))
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A nonzero code or a null or empty list clears loading and stops. On the success path
        // loading is not cleared here.
        if (result.responseCode != 0 || purchases.isNullOrEmpty()) {
            viewModel.onEvent(SubscriptionUiEvent.Loading(false))
            return
        }
        viewModel.onEvent(SubscriptionUiEvent.ProcessPurchase(purchases))
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        viewModel.onEvent(SubscriptionUiEvent.Loading(false))
        // Loading is cleared before the code check, so a failed query still ends loading. A
        // successful but empty list is still passed to ReconcilePurchase.
        if (result.responseCode != 0) return
        viewModel.onEvent(SubscriptionUiEvent.ReconcilePurchase(purchases))
    }
}
