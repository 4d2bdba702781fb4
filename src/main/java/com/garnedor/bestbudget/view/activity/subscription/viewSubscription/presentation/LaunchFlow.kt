/*
 * Pairs the product details and offer token that a purchase launch needs, either of which may be
 * null.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation

import com.android.billingclient.api.ProductDetails

data class LaunchFlow(
    val productDetails: ProductDetails?,
    val offerToken: String?,
)
