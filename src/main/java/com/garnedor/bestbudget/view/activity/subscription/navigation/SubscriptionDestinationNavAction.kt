package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavHostController
import arrow.collectors.d

/**
 * caseIndex picks the route and the type of destination: a String product id for 0 and 1, a
 * Boolean for any other value.
 */
class SubscriptionDestinationNavAction(
    val navController: NavHostController,
    val caseIndex: Int
) : (Any) -> Unit {
    override fun invoke(destination: Any) {
        when (caseIndex) {
            0 -> {
                navController.navigate(
                    route = SubNavDestination.ViewSubscription(productId = destination as String),
                    builder = d(21)
                )
            }

            // Same route as case 0; only the options builder differs.
            1 -> {
                navController.navigate(
                    route = SubNavDestination.ViewSubscription(productId = destination as String),
                    builder = d(24)
                )
            }

            else -> {
                // This path never marks the purchase as complete.
                navController.navigate(
                    route = SubNavDestination.MemberPlan(
                        isLitePlanPurchased = destination as Boolean,
                        isPurchaseComplete = false
                    ),
                    builder = d(22)
                )
            }
        }
    }
}
