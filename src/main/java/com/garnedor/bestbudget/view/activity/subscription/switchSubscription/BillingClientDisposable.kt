package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import androidx.compose.runtime.DisposableEffectResult
import com.android.billingclient.api.BillingClient

/** What UiLambda 6 gives its DisposableEffect: leaving composition ends a connected client's connection. */
class BillingClientDisposable(private val client: BillingClient) : DisposableEffectResult {
    override fun dispose() {
        if (client.isReady) client.endConnection()
    }
}
