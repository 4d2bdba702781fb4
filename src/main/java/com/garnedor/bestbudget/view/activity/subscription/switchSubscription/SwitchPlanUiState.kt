package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow

/**
 * Immutable screen state, changed by copy; SwitchPlanUiState() is the empty screen.
 */
data class SwitchPlanUiState(
    val isLoading: Boolean = false,
    val productDetails: ProductDetails? = null,
    val errorMessage: String? = null,
    val launchFlow: LaunchFlow = LaunchFlow(null, null),
    val showingBillingDialog: Boolean = false,
    val subscription: Purchase? = null,
    val navigateUp: Boolean = false,
    val productId: String? = null,
    val navigateUpWithProductId: String? = null,
    val planDomain: PlanDomain? = null,
)
