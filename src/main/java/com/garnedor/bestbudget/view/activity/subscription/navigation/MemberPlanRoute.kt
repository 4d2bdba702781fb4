/*
 * Shows the member-plan screen, taking its flags from the typed route arguments and sending back
 * presses to an optional callback.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanExpiredVM
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanScreen

@Composable
internal fun MemberPlanRoute(
    actionLambda: (() -> Any?)?,
    backStackEntry: NavBackStackEntry
) {
    // toRoute decodes the arguments stored in the entry into a SubNavDestination.MemberPlan
    // instance.
    val navArgs = backStackEntry.toRoute<SubNavDestination.MemberPlan>()
    val isEntitled = navArgs.isEntitled
    val viewModel = hiltViewModel<MemberPlanExpiredVM>()
    // Because onBack calls the callback with a safe call, a null callback makes back a no-op, and
    // any return value is discarded.
    MemberPlanScreen(
        isActive = isEntitled,
        isOwner = navArgs.isLitePlanMember,
        onBack = { actionLambda?.invoke() },
        vm = viewModel
    )
}
