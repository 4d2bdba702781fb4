/*
 * Models an essential subscription plan as a serializable sealed hierarchy with monthly and yearly
 * variants, each supplying the price and currency symbol that Plan requires.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class EssentialPlan : Plan {
    /**
     * Defaults describe a 30-day plan priced 0.0 in rupees; formattedPrice is stored separately
     * and not computed from price.
     */
    @Serializable
    data class Monthly(
        override val price: Double = 0.0,
        val durationInDays: Int = 30,
        val formattedPrice: String = "0.00",
        override val currencySymbol: String = "₹"
    ) : EssentialPlan()

    /**
     * Same fields as Monthly, but the duration defaults to 365 days.
     */
    @Serializable
    data class Yearly(
        override val price: Double = 0.0,
        val durationInDays: Int = 365,
        val formattedPrice: String = "0.00",
        override val currencySymbol: String = "₹"
    ) : EssentialPlan()
}
