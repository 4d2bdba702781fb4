/*
 * Holds one subscription record as read from the server, with every field a nullable string. Two
 * computed properties turn the raw expiry and price text into a Date and a Long, and each falls
 * back to a default when the text is missing or bad. getRelevantPlan builds the domain Plan for a
 * plan id and takes its price from safePriceMicros.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model

import androidx.annotation.Keep
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.util.Date

/**
 * Two JSON keys differ from the property names: "subscriptionId" fills productId and
 * "priceAmountMicros" fills priceMicros.
 */
@Keep
data class SubscriptionsDTO(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("expiry") val expiry : String? = null,
    @SerializedName("status") val status : String? = null,
    @SerializedName("priceCurrencyCode") val currencyCode : String? = null,
    @SerializedName("priceAmountMicros") val priceMicros : String? = null,
    @SerializedName("recurring_frequency") val recurringFrequency : String? = null,
    @SerializedName("userRole") val userRole : String? = null,
    @SerializedName("basePlanId") val basePlanId : String? = null,
    @SerializedName("subscriptionId") val productId : String? = null,
    @SerializedName("purchaseToken") val purchaseToken : String? = null
)
{

    /**
     * Switches on the argument, not the basePlanId property. The
     * price is micros / 1,000,000, so "4990000" gives 4.99. A null or unrecognised id throws.
     */
    fun getRelevantPlan(basePlanId: String?) : Plan
    {
        when(basePlanId)
        {
            "essential-yearly-autorenew" -> return EssentialPlan.Yearly(price = safePriceMicros / 1_000_000.0)
            "essential-monthly-autorenew" -> return EssentialPlan.Monthly(price = safePriceMicros / 1_000_000.0)
            "lite-yearly-autorenew" -> return LitePlan.Yearly(price = safePriceMicros / 1_000_000.0)
            "lite-monthly-autorenew" -> return LitePlan.Monthly(price = safePriceMicros / 1_000_000.0)
            null -> throw SubscriptionExceptions.InvalidRecurringFrequency("Invalid Monthly Frequency")
        }
        // Any non-null id that matches none of the branches falls out of the when, which has no
        // else branch, and lands here with the same message as the null case.
        throw SubscriptionExceptions.InvalidRecurringFrequency("Invalid Monthly Frequency")
    }


    /**
     * The text must be in a form ZonedDateTime.parse accepts, meaning ISO-8601 with an offset or
     * zone. A null, empty or unparseable value yields a fresh Date(), which is the time of
     * reading, so repeated reads can differ.
     */
    val safeExpiry: Date
        get() = expiry
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Catches the parse exception for malformed text, so the getter never throws.
                runCatching {
                    val zonedDateTime = ZonedDateTime.parse(it)
                    Date.from(zonedDateTime.toInstant())
                }.getOrDefault(Date())
            } ?: Date()

    /**
     * Any text that is not a whole number gives 0. For example "4.99" gives 0, so the plan price
     * comes out as 0.0.
     */
    val safePriceMicros: Long
        get() = priceMicros.orEmpty().toLongOrNull() ?: 0L

}
