/*
 * Registers the five subscription screens on a NavGraphBuilder and wires each screen's callbacks
 * to the shared NavHostController and action objects. Typed routes map each SubNavDestination
 * class to its screen. LoadSubscription hands off to ViewSubscription or ExpiredSubscription.
 * ViewSubscription can open SwitchSubscription, and the member-plan paths run the shared
 * components action.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garnedor.bestbudget.core.ui.components.ActionLambda

class SubscriptionNavGraph(
    val navController: NavHostController,
    val components: ActionLambda,
    val finishWithUpgrade: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<SubNavDestination.ViewSubscription> {
            SubScriptionScreen(
                onBackClicked = navController::popBackStack,
                navigateToMemberPlan = { components.invoke() },
                switchSubscriptionNavAction = SwitchSubscriptionNavAction(navController)
            )
        }
        // popUp runs finishWithUpgrade before popBackStack, so the callback fires while the switch
        // screen is still the current entry.
        builder.composable<SubNavDestination.SwitchSubscription> {
            SwitchSubscriptionScreen(
                upgradeButtonClicked = { firstName, lastName, email, currentPlan, upgradePlan ->
                    components.invoke()
                },
                popUp = {
                    finishWithUpgrade.invoke()
                    navController.popBackStack()
                }
            )
        }
        // Case 2 means the screen must pass a Boolean entitlement flag, which opens MemberPlan.
        builder.composable<SubNavDestination.ExpiredSubscription> {
            ExpiredSubscriptionScreen(
                navigationClicked = SubscriptionDestinationNavAction(navController, 2)
            )
        }
        builder.composable<SubNavDestination.MemberPlan> {
            MemberPlanScreen(components)
        }
        builder.composable<SubNavDestination.LoadSubscription> {
            LoadSubscriptionScreen(
                onActive = SubscriptionDestinationNavAction(navController, 0),
                onExpired = LoadOrExpiredNavAction(navController, 1)
            )
        }
    }
}
