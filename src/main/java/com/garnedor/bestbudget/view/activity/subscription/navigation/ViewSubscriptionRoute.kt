/*
 * Shows the subscription details screen for one product. The id comes from the route arguments
 * unless a later screen has handed a new one back through this entry's saved state, and that
 * handed-back id is removed after it is first observed.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.ViewSubscriptionScreen

@Composable
internal fun ViewSubscriptionRoute(
    callbacks: (() -> Any?)?,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // observeAsState starts as null and recomposes this route whenever another entry writes the
    // key into this entry's saved state.
    val upgradeProductId = backStackEntry.savedStateHandle
        .getLiveData<String>("upgrade_productId").observeAsState()

    // A product id handed back through the saved state takes precedence over the route argument
    val productId = upgradeProductId.value
        ?: backStackEntry.toRoute<SubNavDestination.ViewSubscription>().productId

    // Consume the handed-back product id so it is only applied once
    LaunchedEffect(upgradeProductId.value) {
        // The null check skips the effect's first run, when nothing has been handed back yet.
        if (upgradeProductId.value != null) {
            backStackEntry.savedStateHandle.remove<String>("upgrade_productId")
        }
    }

    val viewModel = hiltViewModel<ViewSubscriptionVM>()
    // loadNav is a LoadOrExpiredNavAction built with 0, while LoadSubscriptionRoute builds the
    // same action type with 1.
    ViewSubscriptionScreen(
        productId = productId,
        viewModel = viewModel,
        action = callbacks,
        loadNav = LoadOrExpiredNavAction(navController, 0),
        switchNav = SwitchSubscriptionNavAction(navController)
    )
}
