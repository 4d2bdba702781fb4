/*
 * Picks one of three screens by mode and renders it from untyped constructor arguments, casting
 * each one to the parameter type that screen expects. Mode 1 shows the member sub-screen, mode 0
 * the expired-plan content, and any other mode the subscribe screen. flag feeds the current-user
 * or trial parameter in every branch.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.compose.runtime.Composable
import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanAction
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanEventSender
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.memberUiSubScreen
import com.garnedor.bestbudget.view.activity.subscription.subscribe.SubscribeScreen

/**
 * Every field except flag is typed Any so one class can carry the arguments of all three screens;
 * callers must pass values that match the chosen mode, or a cast in invoke throws during
 * composition.
 */
class ExpiredPlanComposable(
    private val mode: Int,
    private val primary: Any?,
    private val flag: Boolean,
    private val secondary: Any,
    private val onAction: Any,
    private val onConfirm: Any,
    private val onCancel: Any,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // Only this branch accepts a null primary, because it is cast to Boolean?; in the
            // other branches a null primary fails its non-null ProductDetails cast.
            1 -> memberUiSubScreen(
                isActive = primary as Boolean?,
                isCurrentUser = flag,
                organizer = secondary as UserRole.Organizer,
                onLeaveGroup = onAction as () -> Unit,
                action = onConfirm as MemberPlanAction,
                eventSender = onCancel as MemberPlanEventSender,
            )
            // FinishAffinityAction and LogoutActionCallback are class casts and check the exact
            // type, while casts to function types only check arity because their parameter types
            // are erased.
            0 -> ExpiredPlanScreenContent(
                shouldShowTrial = flag,
                monthlyPlan = primary as ProductDetails,
                yearlyPlan = secondary as ProductDetails,
                onboardingCallback = onAction as (ProductDetails, String) -> Unit,
                finishAffinityAction = onConfirm as FinishAffinityAction,
                logoutWarningCallback = onCancel as LogoutActionCallback,
            )
            else -> SubscribeScreen(
                isTrialEligible = flag,
                onEssentialProductDetail = primary as ProductDetails,
                onLiteProductDetail = secondary as ProductDetails,
                onCallback = onAction as (String, ProductDetails) -> Unit,
                onBackNavigation = onConfirm as () -> Unit,
                onLogout = onCancel as () -> Unit,
            )
        }
    }
}
