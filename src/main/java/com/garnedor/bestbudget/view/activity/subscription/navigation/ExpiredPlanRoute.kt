/*
 * Shows the expired-subscription screen, giving it a Hilt view model and a navigation action built
 * on the host controller.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredSubscriptionScreen

@Composable
internal fun ExpiredPlanRoute(
    navController: NavHostController
) {
    // hiltViewModel scopes the view model to this back stack entry, so it survives recomposition
    // and is cleared when the destination is popped.
    val viewModel: ExpiredPlanViewModel = hiltViewModel()
    ExpiredSubscriptionScreen(
        viewModel = viewModel,
        navigator = SubscriptionDestinationNavAction(navController, 0)
    )
}
