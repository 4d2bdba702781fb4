/*
 * Click handler whose callback and state types depend on kind. Kind 0 applies a trial for the
 * selected PlanType. Kind 1 hands that PlanType to a plan-selection handler. Any other kind starts
 * the switch-subscription navigation using details drawn from the full UI state. The casts are
 * unchecked, so callback and state must match the kind.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.State
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.activity.subscription.navigation.SwitchSubscriptionNavAction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiState

internal class SubscriptionClickAction(
    private val callback: Any,
    private val selectedPlan: State<Any>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = callback as (SubscriptionUiEvent) -> Unit
                onEvent(SubscriptionUiEvent.ApplyTrial(selectedPlan.value as PlanType))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onPlanSelected = callback as PlanSelectionHandler
                onPlanSelected(selectedPlan.value as PlanType)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onSwitch = callback as SwitchSubscriptionNavAction
                val uiState = selectedPlan.value as SubscriptionUiState
                // A missing product details object or subscription field becomes an empty string
                // rather than null.
                val planName = uiState.productDetails?.name ?: ""
                // The end date is formatted as full month name, day, four-digit year and 24-hour
                // time.
                val renewDate = uiState.subscription?.endDate?.let { formatDate("MMMM d, yyyy HH:mm", it) } ?: ""
                val frequency = uiState.subscription?.frequency ?: ""
                val token = uiState.subscription?.purchaseToken ?: ""
                // The target is whichever of the two products the user is not on. A null
                // productDetails or any other id maps to the essential product.
                val oppositeProductId = if (uiState.productDetails?.productId == "bestbudget_essential")
                    "bestbudget_lite" else "bestbudget_essential"
                // Arguments go in the order product id, plan name, renew date, frequency, purchase
                // token.
                onSwitch(oppositeProductId, planName, renewDate, frequency, token)
            }
        }
    }
}
