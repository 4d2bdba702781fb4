/*
 * Takes five strings and opens SwitchSubscription with those plan details, reordering the
 * arguments so productId goes fourth in the route.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavHostController

class SwitchSubscriptionNavAction(
    val navController: NavHostController
) : (String, String, String, String, String) -> Unit {
    override fun invoke(
        productId: String,
        currentProductName: String,
        renewDate: String,
        frequency: String,
        purchaseToken: String
    ) {
        // NavOptionsConfigurator case 0 runs on the builder receiver and pops the ViewSubscription
        // entry for this productId, inclusive.
        navController.navigate(
            route = SubNavDestination.SwitchSubscription(
                currentProductName,
                renewDate,
                frequency,
                productId,
                purchaseToken
            ),
            builder = {
                NavOptionsConfigurator(
                    productId = productId,
                    caseIndex = 0
                ).invoke(this)
            }
        )
    }
}
