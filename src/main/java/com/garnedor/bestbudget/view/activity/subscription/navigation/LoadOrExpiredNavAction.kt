/*
 * Runs a no-argument subscription navigation chosen by case: 0 opens the loading screen and any
 * other value opens the expired screen.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavHostController

class LoadOrExpiredNavAction(
    val navController: NavHostController,
    val case: Int
) : () -> Unit {
    override fun invoke() {
        when (case) {
            0 -> {
                navController.navigate(SubNavDestination.LoadSubscription)
            }

            else -> {
                // The inclusive pop removes the loading screen from the back stack, so Back from
                // the expired screen skips it.
                navController.navigate(
                    route = SubNavDestination.ExpiredSubscription,
                    builder = { popUpTo(SubNavDestination.LoadSubscription) { inclusive = true } }
                )
            }
        }
    }
}
