/*
 * Request body describing a subscription purchase: its token, plan and offer ids, price amount in
 * micros with currency code, and free-trial flag.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model

import androidx.annotation.Keep

@Keep
data class AddPurchaseReq(
    val purchaseToken: String?,
    val subscriptionId: String?,
    val basePlanId: String?,
    val packageName: String?,
    val purchaseState: String?,
    val offerId: String?,
    val priceCurrencyCode: String?,
    val priceAmountMicros: Long,
    val isFreeTrial: Boolean,
    val userId: String?
)
