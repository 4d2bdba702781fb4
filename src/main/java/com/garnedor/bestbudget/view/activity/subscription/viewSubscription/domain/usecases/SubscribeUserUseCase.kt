/*
 * Records a completed Play Billing purchase with the payment gateway, choosing trial or paid
 * pricing from the offer's pricing phases. The purchase supplies the token, first product, package
 * and state. The offer supplies the base plan, offer id, currency and price, and the caller
 * supplies the user id. Both branches send the same fields except price and trialUsed.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository
import javax.inject.Inject

class SubscribeUserUseCase @Inject constructor(private val paymentGatewayRepository: PaymentGatewayRepository){


        /**
         * When details is null, every offer-derived field is null and isFreeTrial is false. The
         * paid branch then runs with a null price.
         */
        suspend fun subscribe(purchase : Purchase, details : ProductDetails.SubscriptionOfferDetails? , userId : String) = run {
                                val freeTrialPhase =
                                    details?.pricingPhases?.pricingPhaseList?.firstOrNull()
                                // Example: phases priced [0, 4990000] micros are a trial, so the
                                // price sent is 4990000. A first phase of 4990000 takes the paid
                                // branch with that amount.
                                val isFreeTrial = freeTrialPhase?.priceAmountMicros == 0L
                                val amount = freeTrialPhase?.priceAmountMicros
                                if (isFreeTrial) {
                                    // the price after the free trial comes from the second pricing phase
                                    val purchaseForOffer = details?.pricingPhases?.pricingPhaseList?.get(1)
                                    // The trial path needs at least two pricing phases, since
                                    // get(1) throws on a one-phase list. The currency still comes
                                    // from the first phase, and status is the numeric purchase
                                    // state as text.
                                    paymentGatewayRepository.purchaseSubscription(
                                        purchaseToken = purchase.purchaseToken,
                                        userId = userId,
                                        productId = purchase.products.firstOrNull(),
                                        basePlanId = details?.basePlanId,
                                        packageName = purchase.packageName,
                                        status = purchase.purchaseState.toString(),
                                        currency = details?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode,
                                        price = purchaseForOffer?.priceAmountMicros,
                                        offerId = details?.offerId,
                                        trialUsed = true
                                    )


                                } else {
                                    // Paid path: the price is the first phase's amount in micros,
                                    // and trialUsed is false.
                                    paymentGatewayRepository.purchaseSubscription(
                                        purchaseToken = purchase.purchaseToken,
                                        userId = userId,
                                        productId = purchase.products.firstOrNull(),
                                        basePlanId = details?.basePlanId,
                                        packageName = purchase.packageName,
                                        status = purchase.purchaseState.toString(),
                                        currency = details?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode,
                                        price = amount,
                                        offerId = details?.offerId,
                                        trialUsed = false
                                    )

                                }
                            }

}
