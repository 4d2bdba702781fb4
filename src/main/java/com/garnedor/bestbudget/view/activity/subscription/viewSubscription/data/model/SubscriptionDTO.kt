/*
 * Maps a subscription DTO into the domain Subscription, turning raw status and base plan strings
 * into a typed status, a display plan name, a currency and an organizer flag. An unknown status or
 * an unknown plan id throws, so callers must handle failure.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Subscription
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import java.util.Currency
import java.util.Locale

fun SubscriptionsDTO.toSubscription(): Subscription {
    // Exact, case-sensitive match on the raw status string. This local shadows the DTO property,
    // and any unlisted value throws InvalidSubscription before the plan name is checked.
    val status = when (status) {
        "paymentPending" -> SubscriptionStatus.PaymentPending(getRelevantPlan(basePlanId))
        "active" -> SubscriptionStatus.Active(getRelevantPlan(basePlanId))
        "grace_period" -> SubscriptionStatus.GracePeriod(getRelevantPlan(basePlanId))
        "on_Hold" -> SubscriptionStatus.OnHold(getRelevantPlan(basePlanId))
        "expired" -> SubscriptionStatus.Expired(getRelevantPlan(basePlanId))
        "paused" -> SubscriptionStatus.Paused(getRelevantPlan(basePlanId))
        "free_trial" -> SubscriptionStatus.FreeTrial(getRelevantPlan(basePlanId))
        "canceled" -> SubscriptionStatus.Cancelled(getRelevantPlan(basePlanId))
        "enrolled" -> SubscriptionStatus.NotSubscribed
        else -> throw SubscriptionExceptions.InvalidSubscription("Invalid Subscription")
    }

    // A null or empty code gives null, and a code that Currency rejects also becomes null instead
    // of failing the mapping.
    val safePrice = try {
        currencyCode?.takeIf { it.isNotEmpty() }?.let { Currency.getInstance(it) }
    } catch (_: IllegalArgumentException) {
        null
    }

    val userRole = userRole == "organizer"

    val safeProductId = productId ?: ""

    val formattedPlanName = when (basePlanId) {
        "essential-yearly-autorenew" -> "Essential - Yearly"
        "essential-monthly-autorenew" -> "Essential - Monthly"
        "lite-yearly-autorenew" -> "Lite - Yearly"
        "lite-monthly-autorenew" -> "Lite - Monthly"
        else -> {
            // Reads the raw DTO status through the labeled receiver, because the local status
            // above shadows it. Only enrolled users may lack a known plan; for example, status
            // enrolled with a null basePlanId yields Not Subscribed.
            if (this@toSubscription.status == "enrolled") {
                "Not Subscribed"
            } else {
                error("Invalid Base Plan - $basePlanId")
            }
        }
    }

    val formattedRecurringFrequency = recurringFrequency?.replaceFirstChar { char ->
        if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
    }

    return Subscription(
        id = userId ?: "",
        endDate = safeExpiry,
        status = status,
        currency = safePrice,
        isOrganizer = userRole,
        productId = safeProductId,
        subscriptionName = formattedPlanName,
        frequency = formattedRecurringFrequency,
        purchaseToken = purchaseToken
    )
}
