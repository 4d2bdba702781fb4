/*
 * Turns the current user's subscription state into a yes/no answer on whether they organize. The
 * subscription source is obtained once and then re-read through a new flow that maps its states.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIfCurrentUserIsOrganizerUseCase(
    private val getSubscriptionUseCase: GetSubscriptionUseCase
) {

    /**
     * Suspends only to fetch the source; the returned flow is cold and reads nothing until
     * collected.
     */
    suspend operator fun invoke(): Flow<Boolean> {
        val subscriptionsState = getSubscriptionUseCase()

        return flow {
            subscriptionsState.collect { state ->
                if (state is ApiState.Success) {
                    // Null data gives false, and so does any role other than exactly "organizer".
                    val subscriptionsDTO = state.data as SubscriptionsDTO?
                    emit(subscriptionsDTO?.userRole == "organizer")
                }
                // States that are neither Success nor Error emit nothing.
                if (state is ApiState.Error) {
                    // This error ends the flow and reaches the collector.
                    throw IllegalStateException(state.message)
                }
            }
        }
    }
}
