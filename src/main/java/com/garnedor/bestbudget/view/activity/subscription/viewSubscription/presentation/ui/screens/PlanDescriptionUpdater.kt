/*
 * Fills in a plan card when a plan is picked, acting as a (Plan) -> Unit callback. Each call
 * reports PlanRadioSelection and stores the plan in selectedPlan. It then sets the action label,
 * button color, title, icon and description. The mode fixes which plan is the subscribed one, that
 * plan's title, and the title a change would switch to. renewalDate is placed as given into either
 * description text.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

import kotlin.jvm.internal.Ref

class PlanDescriptionUpdater(
    val onEvent: (SubscriptionUiEvent) -> Unit,
    val selectedPlan: Ref.ObjectRef<Plan>,
    val renewalDate: String,
    val actionLabel: MutableState<String>,
    val buttonColor: MutableState<Color>,
    val planTitle: MutableState<String>,
    val iconResId: MutableIntState,
    val description: MutableState<String>,
    val mode: Int
) : (Plan) -> Unit {

    override fun invoke(plan: Plan) {
        onEvent(SubscriptionUiEvent.PlanRadioSelection(plan))
        selectedPlan.element = plan

        // Whether the selection is the subscribed plan, that plan's title, and the plan a change switches to
        val (isCurrentPlan, currentTitle, switchTitle) = when (mode) {
            0 -> Triple(plan is LitePlan.Yearly, "LITE - YEARLY", "LITE - MONTHLY")
            1 -> Triple(plan is EssentialPlan.Monthly, "ESSENTIAL - MONTHLY", "ESSENTIAL - YEARLY")
            2 -> Triple(plan is EssentialPlan.Yearly, "ESSENTIAL - YEARLY", "ESSENTIAL - MONTHLY")
            else -> Triple(plan is LitePlan.Monthly, "LITE - MONTHLY", "LITE - YEARLY")
        }

        // The subscribed plan offers cancelling with a check icon and its own title, and any other
        // choice offers a change with the reply icon.
        if (isCurrentPlan) {
            actionLabel.value = "Cancel Subscription"
            buttonColor.value = NewAppColors.CurrentPlanAction
            planTitle.value = currentTitle
            iconResId.intValue = R.drawable.vicon_check
            description.value =
                "You're currently subscribed to our $currentTitle Plan, which will " +
                        "automatically renew on $renewalDate. No action needed—just keep enjoying the benefits!"

        } else {
            actionLabel.value = "Change Subscription"
            buttonColor.value = NewAppColors.ChangePlanAction
            planTitle.value = "Change Subscription"
            iconResId.intValue = R.drawable.vicon_reply
            description.value =
                "Your subscription will switch to the $switchTitle Plan starting $renewalDate. "
        }

    }
}
