package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Malformed JSON throws from Gson first; otherwise every emit ends in NullPointerException.
 */
val subscriptionDataStoreCollector = FlowCollector<String?> { value ->
    Gson().fromJson(value, SubscriptionsDTO::class.java)
    // The parsed value has no receiver, so emitting always fails.
    throw NullPointerException()
}
