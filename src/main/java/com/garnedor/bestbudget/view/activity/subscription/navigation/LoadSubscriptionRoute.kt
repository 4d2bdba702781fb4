/*
 * Shows the loading screen for a subscription and hands it three navigation actions that all share
 * one host controller, so the screen can leave toward other subscription destinations.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionScreen
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionViewModel

@Composable
internal fun LoadSubscriptionRoute(
    navController: NavHostController
) {
    val viewModel: LoadSubscriptionViewModel = hiltViewModel()
    // The two SubscriptionDestinationNavAction instances differ only in their integer argument, 1
    // and 2, and reach the screen under separate parameters.
    LoadSubscriptionScreen(
        model = viewModel,
        productDestination = SubscriptionDestinationNavAction(navController, 1),
        loadOrExpiredAction = LoadOrExpiredNavAction(navController, 1),
        memberDestination = SubscriptionDestinationNavAction(navController, 2)
    )
}
