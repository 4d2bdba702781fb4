/*
 * Lite tier as a serializable sealed hierarchy of monthly and yearly plans, each with a price, a
 * display price, a day count and a currency symbol.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

import kotlinx.serialization.Serializable

// Lite Plan Hierarchy
@Serializable
sealed class LitePlan : Plan {
    @Serializable
    data class Monthly(
        override val price: Double = 0.0,
        val durationInDays: Int = 30,
        val formattedPrice: String = "0.00",
        override val currencySymbol: String = "₹"
    ) : LitePlan()

    /**
     * Has the same fields as Monthly; only the default durationInDays differs, 365 instead of 30.
     */
    @Serializable
    data class Yearly(
        override val price: Double = 0.0,
        val durationInDays: Int = 365,
        val formattedPrice: String = "0.00",
        override val currencySymbol: String = "₹"
    ) : LitePlan()
}
