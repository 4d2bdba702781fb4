package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.compose.runtime.Composable
import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingAction
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingCallback
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanAction
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanEventSender
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.memberUiSubScreen
import com.garnedor.bestbudget.view.activity.subscription.subscribe.SubscribeScreen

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
        // Each mode reads the untyped arguments as different types; passing values meant for
        // another mode throws ClassCastException during composition.
        when (mode) {
            // Mode 1 accepts a null primary; the other modes need a non-null ProductDetails there.
            1 -> memberUiSubScreen(
                isSubscriptionActivated = primary as Boolean?,
                hasPremium = flag,
                userRole = secondary as UserRole.Organizer,
                onLeaveGroup = onAction as () -> Unit,
                onEvent = onConfirm as MemberPlanAction,
                sender = onCancel as MemberPlanEventSender,
            )
            // Mode 0 needs both products, a plan callback, a payment action and a logout callback
            // in this order.
            0 -> ExpiredPlanScreenContent(
                hasPremium = flag,
                essentialProducts = primary as ProductDetails,
                liteProducts = secondary as ProductDetails,
                onPlanSelected = onAction as OnboardingCallback,
                onPaymentClick = onConfirm as FinishAffinityAction,
                onLogoutClick = onCancel as LogoutActionCallback,
            )
            else -> SubscribeScreen(
                uiState = primary as ProductDetails,
                hasPremium = flag,
                onPlanSelected = secondary as ProductDetails,
                onReorderClick = onAction as OnboardingCallback,
                onBudgetSummaryClick = onConfirm as OnboardingAction,
                onLeaveClick = onCancel as OnboardingAction,
            )
        }
    }
}
