/*
 * Handles a tap on a plan radio button by reporting the choice through onEvent, storing it in
 * selectedPlan, and then rewriting the action button's label and color through the two
 * Ref.ObjectRef holders. The label depends on whether the tapped plan equals the single plan that
 * `variant` stands for. Variants 0–3 store the Plan itself and offer "Reactivate Subscription" on
 * a match, while 4 and above store its PlanType and offer "Update Payment Method". Every branch
 * sends the event before changing any state, and a tap that does not match yields "Change
 * Subscription" with the default color.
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

// Radio selection of a plan; `variant` picks the plan the user is currently on and updates
// the action button's text and background color accordingly.
class PlanRadioSelectionHandler(private val onEvent: (SubscriptionUiEvent) -> Unit,
                                private val actionText : Ref.ObjectRef<String>,private val actionBackgroundColor : Ref.ObjectRef<Color>,
                                private val selectedPlan: MutableState<Any?>,private val variant : Int) :
    Function1<Plan, Unit> {
    /**
     * Because selectedPlan is typed Any?, each is-check must test the same kind of value its
     * branch just wrote: a Plan subtype in variants 0–3 and a PlanType in 4 and above. Testing for
     * a PlanType after storing a Plan would never match.
     */
    override fun invoke(plan: Plan) {
        when (variant) {
            0 -> {
                // The label and color are written by assigning element on shared Ref.ObjectRef
                // boxes, which are plain mutable holders rather than snapshot state. Only the
                // selectedPlan write is observable as Compose state.
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan
                if (selectedPlan.value is EssentialPlan.Monthly){
                    // Variants 0 and 2, the monthly plans, color the reactivate button with
                    // reactivateActionColor, while variants 1 and 3, the yearly plans, use
                    // highlightActionColor.
                    actionText.element = "Reactivate Subscription"
                    actionBackgroundColor.element = NewAppColors.reactivateActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            1 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan
                if (selectedPlan.value is EssentialPlan.Yearly){
                    actionText.element = "Reactivate Subscription"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            2 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan
                if (selectedPlan.value is LitePlan.Monthly){
                    actionText.element = "Reactivate Subscription"
                    actionBackgroundColor.element = NewAppColors.reactivateActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            3 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan
                if (selectedPlan.value is LitePlan.Yearly){
                    actionText.element = "Reactivate Subscription"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            4 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                // From this branch on, the stored value is plan.toPlanType(), so anything reading
                // selectedPlan sees a PlanType rather than a Plan.
                selectedPlan.value = plan.toPlanType()
                if (selectedPlan.value is PlanType.EssentialMonthly){
                    // Example: with variant 4, a tap whose plan converts to
                    // PlanType.EssentialMonthly shows "Update Payment Method" on
                    // highlightActionColor, and any other plan falls through to "Change
                    // Subscription".
                    actionText.element = "Update Payment Method"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            5 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan.toPlanType()
                if (selectedPlan.value is PlanType.EssentialYearly){
                    actionText.element = "Update Payment Method"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            6 -> {
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan.toPlanType()
                if (selectedPlan.value is PlanType.LiteMonthly){
                    actionText.element = "Update Payment Method"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
            else -> {
                // Covers variant 7 and every other unlisted value, including negatives, so an
                // out-of-range variant behaves as the LiteYearly case.
                onEvent.invoke(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan.toPlanType()
                if (selectedPlan.value is PlanType.LiteYearly){
                    actionText.element = "Update Payment Method"
                    actionBackgroundColor.element = NewAppColors.highlightActionColor
                }else{
                    actionText.element = "Change Subscription"
                    actionBackgroundColor.element = NewAppColors.defaultActionColor
                }
            }
        }

    }
}
