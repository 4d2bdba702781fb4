package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository
import javax.inject.Inject

/**
 * Reads the signed-in user's subscription from the repository.
 */
class GetSubscriptionUseCase @Inject constructor(val subscriptionRepository: SubscriptionRepository){
    operator fun invoke() = subscriptionRepository.getSubscription()

    /** The same request under the name CheckIfCurrentUserIsOrganizerUseCase calls it by. */
    fun getSubscriptions() = subscriptionRepository.getSubscription()
}
