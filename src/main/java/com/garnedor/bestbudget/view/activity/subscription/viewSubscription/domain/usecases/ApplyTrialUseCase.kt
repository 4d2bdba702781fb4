package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType

/**
 * Picks the free-trial offer from this product's offers, matched by exact offer ID.
 */
class ApplyTrialUseCase(private val productDetails: ProductDetails) {


    /**
     * Plan types other than the two essential ones get no target ID, so nothing matches and the
     * call always throws UserNotEligibleForTrial.
     */
    fun findTrialOffer(planType: PlanType): ProductDetails.SubscriptionOfferDetails {

        // Determine the target offer ID based on the plan type.
        val targetOfferId = when (planType) {
            PlanType.EssentialMonthly -> "essentials-monthly-freetrial"
            PlanType.EssentialYearly -> "essential-yearly-freetrial"
            else -> null
        }

        // Finds the trial offer with a non-empty matching offer ID, or null if there is none.
        val trialOffer = productDetails.subscriptionOfferDetails?.find { offer ->
            !offer.offerId.isNullOrEmpty() && offer.offerId == targetOfferId
        }

        // If trialOffer is not null, we return the object.
        // If trialOffer IS null, the 'throw' block executes and exits the function.
        return trialOffer ?: throw SubscriptionExceptions.UserNotEligibleForTrial("User is not eligible for a free trial")
    }
}
