package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository

import kotlinx.coroutines.flow.Flow

interface PaymentGatewayRepository {
    /**
     * appStorePrice is the only optional argument. Emissions are typed Any?, so collectors must
     * check the runtime type.
     */
    fun purchaseSubscription(
        productId: String,
        currencyCode: String,
        price: String,
        purchaseToken: String,
        userId: String,
        basePlanId: String,
        appStorePrice: Long?,
        offerId: String,
        isSubscriptionUpdate: Boolean
    ): Flow<Any?>

    fun checkPurchase(
        userId: String,
        purchaseToken: String
    ): Flow<Any?>
}
