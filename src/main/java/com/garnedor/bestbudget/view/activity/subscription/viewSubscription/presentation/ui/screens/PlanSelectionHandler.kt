/*
 * Puts two different actions behind one (Any) -> Unit callback, chosen by mode. primary and
 * secondary take their meaning from mode and are cast at call time. Modes 0 and 1 expect a Plan
 * value, an event callback in primary and a MutableState<PlanType> in secondary. Any other mode
 * expects a PlanType value and a Context in primary, ignores secondary, and opens a Play Store
 * subscriptions page. Arguments of the wrong class for the mode fail at the cast with
 * ClassCastException.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent

/**
 * Casts to function and MutableState types can only check the raw class at runtime, hence the
 * suppression. A wrong type argument surfaces later, where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class PlanSelectionHandler(
    val mode: Int,
    val primary: Any,
    val secondary: Any
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            // Radio selection: report the plan and remember its type
            0, 1 -> {
                val plan = value as Plan
                val onEvent = primary as (SubscriptionUiEvent) -> Unit
                val selectedPlan = secondary as MutableState<PlanType>
                onEvent(SubscriptionUiEvent.PlanRadioSelection(plan))
                selectedPlan.value = plan.toPlanType()
            }

            // Opens the Play Store subscription page for the plan type
            else -> {
                val type = value as PlanType
                val context = primary as Context
                // The Essential plan types map to the Essential product, the Lite ones to Lite.
                val subscriptionId =
                    if (type == PlanType.EssentialMonthly || type == PlanType.EssentialYearly)
                        "bestbudget_essential"
                    else "bestbudget_lite"

                // The product id and the app package go into the query string of a plain
                // ACTION_VIEW link, so any handler for that link can open it.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=$subscriptionId&package=com.garnedor.bestbudget")
                )
                // The intent is started from the activity reached through findComponentActivity,
                // not from the given context itself.
                context.findComponentActivity().startActivity(intent)
            }

        }
    }
}
