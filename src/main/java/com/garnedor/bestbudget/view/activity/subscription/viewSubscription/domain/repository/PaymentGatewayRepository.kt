package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository

import kotlinx.coroutines.flow.Flow

interface PaymentGatewayRepository {
    /**
     * Sends a Play purchase to subscription/verifysubscription: productId is the Play product
     * (subscriptionId), price the micros charged after any trial. Emissions are typed Any?, so
     * collectors must check the runtime type.
     */
    fun purchaseSubscription(
        purchaseToken: String,
        userId: String,
        productId: String?,
        basePlanId: String?,
        packageName: String?,
        status: String?,
        currency: String?,
        price: Long?,
        offerId: String?,
        trialUsed: Boolean
    ): Flow<Any?>

    fun checkPurchase(
        purchaseToken: String,
        productId: String
    ): Flow<Any?>
}
