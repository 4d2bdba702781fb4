/*
 * Converts a flow of subscription DTO states into subscription domain states. Error states pass
 * through with their message, and Success data is mapped with toSubscription. The input flow is
 * collected only when the returned flow is collected.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.toSubscription
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSubscriptionDetailsUseCaseDomain() {
    suspend operator fun invoke(data: Flow<ApiState<SubscriptionsDTO>>): Flow<ApiState<Subscription>>{
        return flow {
            data.collect{
                when(it){
                    is ApiState.Success -> {
                        // A null result from it.data?.toSubscription() throws InvalidSubscription
                        // inside the flow. That ends collection with the exception instead of
                        // emitting an Error state, unlike the clique use case, which catches
                        // mapping failures.
                        emit(ApiState.Success(it.data?.toSubscription()?:throw SubscriptionExceptions.InvalidSubscription("Invalid Subscription")))
                    }
                    is ApiState.Error -> {
                        emit(ApiState.Error(it.message))
                    }
                }
            }
        }
    }
}
