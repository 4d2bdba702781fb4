package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionScreen
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionVM

/**
 * Builds the switch screen from the route's arguments alone. The old product id comes from
 * currentProductName and the new one from productId.
 */
@Composable
internal fun SwitchSubscriptionRoute(
    navController: NavHostController,
    finishWithUpgrade: () -> Unit,
    callbacks: (() -> Any?)?,
    backStackEntry: NavBackStackEntry
) {
    val navArgs = backStackEntry.toRoute<SubNavDestination.SwitchSubscription>()
    val viewModel: SwitchSubscriptionVM = hiltViewModel()
    SwitchSubscriptionScreen(
        viewModel = viewModel,
        oldProductId = navArgs.currentProductName,
        oldPurchaseToken = navArgs.purchaseToken,
        renewalDate = navArgs.renewDate,
        frequencyName = navArgs.frequency,
        newProduct_id = navArgs.productId,
        upgradeSubscriptionAction = MultiActionFunction(7, navController, finishWithUpgrade),
        callbacks = ActionLambda(7, navController, callbacks)
    )
}
