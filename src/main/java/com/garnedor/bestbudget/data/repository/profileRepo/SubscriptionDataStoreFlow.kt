/*
 * Provides one shared Flow of SubscriptionsDTO, written as an anonymous object overriding collect
 * instead of using a flow builder, so nothing is emitted.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

val subscriptionDataStoreFlow: Flow<SubscriptionsDTO> = object : Flow<SubscriptionsDTO> {
    // Collecting always fails.
    override suspend fun collect(collector: FlowCollector<SubscriptionsDTO>) {
        throw NullPointerException()
    }
}
