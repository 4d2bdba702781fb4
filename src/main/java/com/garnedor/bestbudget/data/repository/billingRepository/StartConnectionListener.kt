/*
 * Listens for Play Billing setup results, separating only the OK response code from every other
 * code; neither path acts.
 */
package com.garnedor.bestbudget.data.repository.billingRepository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class StartConnectionListener() : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // Платежный клиент готов к работе
        } else {

        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
