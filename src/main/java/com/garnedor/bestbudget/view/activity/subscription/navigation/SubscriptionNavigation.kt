/*
 * Builds the subscription navigation graph: each SubNavDestination type is registered as a route
 * whose content is one of the route composables. The host controller, the optional callback and
 * the upgrade finisher are passed down to whichever routes need them.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
internal fun SubscriptionNavigation(
    navController: NavHostController,
    startDestination: Any,
    callbacks: (() -> Any?)?,
    finishWithUpgrade: () -> Unit
) {
    // startDestination must be an instance of one of the types registered below. Every transition,
    // forward or pop, is the same 300 ms fade.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { fadeIn(animationSpec = tween(durationMillis = 300)) },
        exitTransition = { fadeOut(animationSpec = tween(durationMillis = 300)) },
        popEnterTransition = { fadeIn(animationSpec = tween(durationMillis = 300)) },
        popExitTransition = { fadeOut(animationSpec = tween(durationMillis = 300)) }
    ) {
        // Routes that read typed arguments or saved state get the back stack entry; the others
        // only need the controller.
        composable<SubNavDestination.ViewSubscription> {
            ViewSubscriptionRoute(callbacks, navController, it)
        }
        // Only this route receives finishWithUpgrade, so it alone can end the flow with an
        // upgrade.
        composable<SubNavDestination.SwitchSubscription> { navEntry ->
            SwitchSubscriptionRoute(navController, finishWithUpgrade, callbacks, navEntry)
        }
        composable<SubNavDestination.ExpiredSubscription> {
            ExpiredPlanRoute(navController)
        }
        composable<SubNavDestination.MemberPlan> {
            MemberPlanRoute(callbacks, it)
        }
        composable<SubNavDestination.LoadSubscription> {
            LoadSubscriptionRoute(navController)
        }
    }
}
