package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow

/**
 * Immutable screen state, changed by copy; the last three fields are nullable but have no
 * defaults, so every constructor call must pass them.
 */
data class SwitchPlanUiState(
    val isLoading: Boolean,
    val productDetails: ProductDetails?,
    val errorMessage: String?,
    val launchFlow: LaunchFlow,
    val showingBillingDialog: Boolean = false,
    val subscription: Purchase? = null,
    val navigateUp: Boolean = false,
    val productId: String?,
    val navigateUpWithProductId: String?,
    val planDomain: PlanDomain?,
)
