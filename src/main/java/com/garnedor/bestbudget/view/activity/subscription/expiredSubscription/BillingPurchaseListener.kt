/*
 * Turns Play Billing purchase callbacks into calls on two ExpiredPlanEventHandler instances:
 * purchase lists go to onSuccess, and onFailure receives false.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingPurchaseListener(
    private val onSuccess: ExpiredPlanEventHandler,
    private val onFailure: ExpiredPlanEventHandler,
) : PurchasesUpdatedListener, PurchasesResponseListener {

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // A purchase update counts as success only when the response is OK and at least one
        // purchase arrived; an OK result with a null or empty list still goes to onFailure.
        if (
            result.responseCode == BillingClient.BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            onSuccess(purchases)
        } else {
            onFailure(false)
        }
    }

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: MutableList<Purchase>,
    ) {
        // onFailure(false) runs on every query response before any success call, so with an OK
        // code both handlers fire in that order, even when the list is empty.
        onFailure(false)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            onSuccess(purchases)
        }
    }
}
