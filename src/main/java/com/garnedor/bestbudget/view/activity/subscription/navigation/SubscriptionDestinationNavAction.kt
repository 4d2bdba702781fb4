/*
 * Navigates from a one-argument callback, with caseIndex choosing the route and how far to trim
 * the back stack. Cases 0 and 1 read the argument as a product id and open ViewSubscription,
 * popping the expired or the loading screen. Any other case reads it as a Boolean entitlement flag
 * and opens MemberPlan.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavHostController

class SubscriptionDestinationNavAction(
    val navController: NavHostController,
    val caseIndex: Int
) : (Any) -> Unit {
    /**
     * Passing a String to the else branch, or a Boolean to cases 0 and 1, throws
     * ClassCastException.
     */
    override fun invoke(destination: Any) {
        when (caseIndex) {
            0 -> {
                navController.navigate(
                    route = SubNavDestination.ViewSubscription(productId = destination as String),
                    builder = { popUpTo(SubNavDestination.ExpiredSubscription) { inclusive = true } }
                )
            }

            1 -> {
                navController.navigate(
                    route = SubNavDestination.ViewSubscription(productId = destination as String),
                    builder = { popUpTo(SubNavDestination.LoadSubscription) { inclusive = true } }
                )
            }

            else -> {
                // This path never marks the member as one of a Lite plan.
                navController.navigate(
                    route = SubNavDestination.MemberPlan(
                        isEntitled = destination as Boolean,
                        isLitePlanMember = false
                    ),
                    builder = { popUpTo(SubNavDestination.LoadSubscription) { inclusive = true } }
                )
            }
        }
    }
}
