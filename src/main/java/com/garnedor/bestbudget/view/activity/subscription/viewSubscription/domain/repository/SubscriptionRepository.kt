package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    /**
     * The signed-in user's subscription as the server holds it.
     */
    fun getSubscription(): Flow<ApiState<SubscriptionsDTO>>
}
