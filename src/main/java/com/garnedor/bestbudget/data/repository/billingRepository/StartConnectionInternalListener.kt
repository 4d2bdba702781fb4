/*
 * Handles Play Billing connection callbacks as a BillingClientStateListener: setup completion
 * branches on the BillingResult response code, and losing the service connection has its own
 * callback.
 */
package com.garnedor.bestbudget.data.repository.billingRepository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class StartConnectionInternalListener() : BillingClientStateListener {
    /**
     * Each listed BillingResponseCode, OK included, has its own branch, and any other code falls
     * to else; no branch acts, so the listener keeps no state and returns at once.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Обработка ошибок
        when (billingResult.responseCode) {
            BillingResponseCode.ERROR -> {

            }

            BillingResponseCode.DEVELOPER_ERROR -> {

            }

            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {

            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {

            }

            BillingResponseCode.ITEM_NOT_OWNED -> {

            }

            BillingResponseCode.ITEM_UNAVAILABLE -> {

            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {

            }

            BillingResponseCode.SERVICE_TIMEOUT -> {

            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {

            }

            BillingResponseCode.OK -> {
            }

            else -> {

            }
        }
    }

    /**
     * The billing library calls this when the service connection is lost; it returns without
     * acting.
     */
    override fun onBillingServiceDisconnected() {

    }

}
