/*
 * Turns the loaded subscription state into either a loader or a one-time navigation. It collects
 * LoadSubscriptionViewModel.uiState and, once loading ends, checks membership first, then an
 * access-like status, then a not-subscribed or expired status. It calls exactly one of the three
 * navigation callbacks, or draws nothing when no case matches.
 */
package com.garnedor.bestbudget.view.activity.subscription.loadSubscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.activity.subscription.navigation.LoadOrExpiredNavAction
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionDestinationNavAction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.hasAccess

import timber.log.Timber

@Composable
fun LoadSubscriptionScreen(
    model: LoadSubscriptionViewModel,
    productDestination: SubscriptionDestinationNavAction,
    loadOrExpiredAction: LoadOrExpiredNavAction,
    memberDestination: SubscriptionDestinationNavAction
) {
    // Recomposes on each new state; collection pauses while the lifecycle is below STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    state.value.apply {
        // Paused, on-hold and pending subscriptions still lead to the product screen
        val hasActiveStatus = subscriptionStatus != null && (subscriptionStatus.hasAccess ||
            subscriptionStatus is SubscriptionStatus.Paused ||
            subscriptionStatus is SubscriptionStatus.OnHold ||
            subscriptionStatus is SubscriptionStatus.PaymentPending)
        // An ApiState.Error result leaves the status null and isUserMember unset, so none of the
        // branches below match and the screen stays empty.
        if (this.isLoading) {
            Loader()
        } else {
            // Membership wins over status: a member with a Paused status still goes to
            // memberDestination, which receives whether that status grants access.
            if (this.isUserMember == true) {
                // Keyed on Unit, so the navigation runs once while this branch stays composed, not
                // on every recomposition; it reads state.value when it launches.
                LaunchedEffect(Unit) {
                    memberDestination.invoke(
                        state.value.subscriptionStatus?.hasAccess.orFalse()
                    )
                }
            } else if (hasActiveStatus) {
                LaunchedEffect(Unit) {
                    // The tag applies only to the next log call, so it must come directly before
                    // Timber.d.
                    Timber.tag("LoadSubscriptionScreen")
                    Timber.d(state.value.subscriptionStatus.toString())
                    productDestination.invoke(state.value.productId)
                }
            } else if (subscriptionStatus == SubscriptionStatus.NotSubscribed || subscriptionStatus is SubscriptionStatus.Expired) {
                LaunchedEffect(Unit) {
                    Timber.tag("LoadSubscriptionScreen")
                    Timber.d("Expired")
                    loadOrExpiredAction.invoke()
                }
            }
        }
    }
}
