/*
 * Request body identifying an existing purchase by token, package, subscription and user, for
 * reconciliation.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model

import androidx.annotation.Keep

@Keep
data class ReconcilePurchaseReq(
    val purchaseToken: String?,
    val packageName: String?,
    val subscriptionId: String?,
    val userId: String?,
    val isFreeTrial: Boolean
)
