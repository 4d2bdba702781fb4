package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository

import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    /**
     * Emissions are typed Any?, so this contract does not fix the element type.
     */
    fun observeSubscriptions(): Flow<Any?>
}
