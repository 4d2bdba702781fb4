package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository

/**
 * Holds the subscription repository but defines no operations.
 */
class GetSubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository){

}
