/*
 * Shows the screen for switching from the current subscription to another product. The current
 * plan's name, purchase token, renew date, frequency and product id are read from the route
 * arguments and passed to the screen unchanged.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionScreen
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionVM

@Composable
internal fun SwitchSubscriptionRoute(
    navController: NavHostController,
    finishWithUpgrade: () -> Unit,
    callbacks: (() -> Any?)?,
    backStackEntry: NavBackStackEntry
) {
    // Each navArgs field maps directly to one screen parameter below.
    val navArgs = backStackEntry.toRoute<SubNavDestination.SwitchSubscription>()
    val viewModel: SwitchSubscriptionVM = hiltViewModel()
    // Going up and going back are separate actions: going up carries a product id, while going
    // back only passes the controller and the optional callback.
    SwitchSubscriptionScreen(
        vm = viewModel,
        productName = navArgs.currentProductName,
        purchaseToken = navArgs.purchaseToken,
        renewDate = navArgs.renewDate,
        frequency = navArgs.frequency,
        productId = navArgs.productId,
        // The new product id goes back to the previous entry under "upgrade_productId"; with nothing
        // to pop, the activity finishes with the upgrade.
        onNavigateUp = { productId -> MultiActionFunction(7, navController, finishWithUpgrade)(productId) },
        onBack = { ActionLambda(7, navController, callbacks)() }
    )
}
