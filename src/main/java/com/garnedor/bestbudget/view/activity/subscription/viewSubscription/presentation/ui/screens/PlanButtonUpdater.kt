/*
 * Turns a chosen subscription plan into a button label and color, acting as a (Plan) -> Unit
 * callback. Every call first reports the choice through onEvent as PlanRadioSelection. After that,
 * mode decides which plan counts as the current one and how the two shared holders are used. Modes
 * 0..3 store a PlanType in planType and the label in selectedPlan. Any other mode stores the Plan
 * in selectedPlan and the label in planType, which is why both holders are typed Any?.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * selectedPlan and planType swap roles by mode, so whoever reads them must know which mode wrote
 * them.
 */
class PlanButtonUpdater(
    val onEvent: (SubscriptionUiEvent) -> Unit,
    val selectedPlan: Ref.ObjectRef<Any?>,
    val planType: MutableState<Any?>,
    val buttonColor: MutableState<Color>,
    val mode: Int
) : (Plan) -> Unit {

    override fun invoke(plan: Plan) {
        if (mode in 0..3) {
            // Modes 0..3 track the selected plan type and put the button label into selectedPlan
            if (mode == 2) {
                Timber.tag("SUB PLAN")
                // Logs the type held before this call replaces it, so the cast needs planType to
                // already hold a PlanType.
                Timber.d((planType.value as PlanType).toString())
            }
            onEvent(SubscriptionUiEvent.PlanRadioSelection(plan))
            planType.value = plan.toPlanType()

            // Compares the type just stored, e.g. mode 1 with a plan mapping to EssentialYearly
            // gives "Update Payment Method" in UpdatePaymentAction color, and mode 3 is the else
            // branch.
            val isCurrentPlan = when (mode) {
                0 -> planType.value is PlanType.EssentialMonthly
                1 -> planType.value is PlanType.EssentialYearly
                2 -> planType.value is PlanType.LiteMonthly
                else -> planType.value is PlanType.LiteYearly
            }
            if (isCurrentPlan) {
                selectedPlan.element = "Update Payment Method"
                buttonColor.value = NewAppColors.UpdatePaymentAction
            } else {
                selectedPlan.element = "Change Subscription"
                buttonColor.value = NewAppColors.ChangePlanAction
            }
        } else {
            // Other modes keep the selected plan and put the button label into planType
            onEvent(SubscriptionUiEvent.PlanRadioSelection(plan))
            selectedPlan.element = plan

            // Checks the Plan subtype directly, e.g. mode 6 with LitePlan.Monthly gives
            // "Reactivate Subscription" in CurrentPlanAction color, while any mode other than 4, 5
            // or 6 compares against LitePlan.Yearly.
            val isCurrentPlan = when (mode) {
                4 -> plan is EssentialPlan.Monthly
                5 -> plan is EssentialPlan.Yearly
                6 -> plan is LitePlan.Monthly
                else -> plan is LitePlan.Yearly
            }
            if (isCurrentPlan) {
                planType.value = "Reactivate Subscription"
                buttonColor.value = NewAppColors.CurrentPlanAction
            } else {
                planType.value = "Change Subscription"
                buttonColor.value = NewAppColors.ChangePlanAction
            }
        }


    }
}
