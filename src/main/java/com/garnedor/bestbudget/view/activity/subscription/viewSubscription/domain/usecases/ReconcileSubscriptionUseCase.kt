/*
 * Verifies a purchase with the payment gateway after a fixed pause.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import javax.inject.Inject
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository
import kotlinx.coroutines.delay

class ReconcileSubscriptionUseCase @Inject constructor(private val paymentGatewayRepository: PaymentGatewayRepository) {

    /**
     * The run block returns the result of checkPurchase. Because delay suspends rather than
     * blocks, cancelling the coroutine during the pause skips the check.
     */
    suspend operator fun invoke(purchaseToken: String, productId : String) = run {
        delay(2000) // wait two seconds before checking the purchase
        paymentGatewayRepository.checkPurchase(purchaseToken, productId)
    }
}
