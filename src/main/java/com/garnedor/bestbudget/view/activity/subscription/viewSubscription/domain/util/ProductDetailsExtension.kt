/*
 * Turns Play Billing product details into the app's plan models. toPlanDomain chooses the base
 * plans by product id and builds a monthly and a yearly plan for each, mostly through
 * toEssentialMonthly. toEssentialMonthly finds an offer by base plan id, takes its regular pricing
 * phase, and maps that phase's billing period, price and currency into a typed Plan.
 * findOfferToken looks up the token needed to start a purchase for one base plan. A missing offer
 * makes the builders throw instead of returning a partial result.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import java.util.Currency

fun ProductDetails.toPlanDomain(): PlanDomain {

    // Any product id other than the essential one is treated as the lite product.
    return if (productId == "bestbudget_essential") {
        val monthly = this.subscriptionOfferDetails
            ?.find { it.basePlanId == "essential-monthly-autorenew" }
            ?: throw Exception("Subscription details not found for basePlanId = essential-monthly-autorenew")

        // The second phase holds the regular price when an introductory phase comes first
        val monthlyPricingPhase = when {
            // A single phase means there is no introductory offer, so that phase is used; an empty
            // list throws on index 0.
            monthly.pricingPhases.pricingPhaseList.size > 1 -> monthly.pricingPhases.pricingPhaseList[1]

            else -> monthly.pricingPhases.pricingPhaseList[0]
        } ?: throw Exception("Pricing information not found")

        // Billing periods are ISO 8601 durations, and any period not listed here maps to 0 days.
        val monthlyDuration: Int = when (monthlyPricingPhase.billingPeriod) {
            "P1M" -> 30
            "P1Y" -> 365
            "P3W" -> 21
            else -> 0
        }

        // Micros are divided by a million, so 4990000 becomes 4.99.
        val essentialMonthly = EssentialPlan.Monthly(
            price = monthlyPricingPhase.priceAmountMicros / 1e6,
            durationInDays = monthlyDuration,
            formattedPrice = monthlyPricingPhase.formattedPrice,
            currencySymbol = Currency.getInstance(monthlyPricingPhase.priceCurrencyCode).symbol
        )

        // For this base plan id, toEssentialMonthly returns an EssentialPlan.Yearly.
        val essentialYearly = this.toEssentialMonthly("essential-yearly-autorenew")

        return PlanDomain(
            monthlyPlan = essentialMonthly,
            yearlyPlan = essentialYearly
        )
    } else {
        PlanDomain(
            monthlyPlan = this.toEssentialMonthly("lite-monthly-autorenew"),
            yearlyPlan = this.toEssentialMonthly("lite-yearly-autorenew"),
        )
    }
}

/**
 * Returns null when the product has no offer details or no offer matches; if several offers share
 * the base plan, the first one's token is returned.
 */
fun ProductDetails.findOfferToken(basePlanId: String): String?{
    return this.subscriptionOfferDetails?.find {
        it.basePlanId == basePlanId
    }?.offerToken
}

/**
 * Throws when no offer has this base plan id; a found id that is not listed below still yields
 * EssentialPlan.Monthly.
 */
@Throws(Exception::class)
fun ProductDetails.toEssentialMonthly(basePlanId: String): Plan{

    val monthly = this.subscriptionOfferDetails
        ?.find { it.basePlanId == basePlanId }
        ?: throw Exception("Subscription details not found for basePlanId = $basePlanId")

    // The second phase holds the regular price when an introductory phase comes first
    val monthlyPricingPhase = when {
        monthly.pricingPhases.pricingPhaseList.size > 1 -> monthly.pricingPhases.pricingPhaseList[1]

        else -> monthly.pricingPhases.pricingPhaseList[0]
    } ?: throw Exception("Pricing information not found")

    val monthlyDuration: Int = when (monthlyPricingPhase.billingPeriod) {
        "P1M" -> 30
        "P1Y" -> 365
        "P3W" -> 21
        else -> 0
    }

    // For example, 29990000 micros gives 29.99.
    val price = monthlyPricingPhase.priceAmountMicros / 1e6
    // Currency.getInstance throws for a currency code it does not recognise, and the symbol
    // follows the default locale.
    val symbol = Currency.getInstance(monthlyPricingPhase.priceCurrencyCode).symbol
    // The plan's type follows its base plan, so a yearly or lite plan is not typed essential monthly.
    return when (basePlanId) {
        "essential-yearly-autorenew" -> EssentialPlan.Yearly(price, monthlyDuration, monthlyPricingPhase.formattedPrice, symbol)
        "lite-monthly-autorenew" -> LitePlan.Monthly(price, monthlyDuration, monthlyPricingPhase.formattedPrice, symbol)
        "lite-yearly-autorenew" -> LitePlan.Yearly(price, monthlyDuration, monthlyPricingPhase.formattedPrice, symbol)
        else -> EssentialPlan.Monthly(price, monthlyDuration, monthlyPricingPhase.formattedPrice, symbol)
    }
}
