/*
 * Records a plan choice in shared Compose state when it is invoked with the billing period. Each
 * call marks lite or essential, stores the period and the product, and picks the matching
 * auto-renew offer token. branch fixes the tier at construction, so an instance stands for one
 * tier choice. All four MutableState holders belong to the caller and are written on every call,
 * so anything reading them recomposes.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.compose.runtime.MutableState
import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.findOfferToken

/**
 * productDetails should be the product whose offers belong to the branch's tier, because the offer
 * id comes from branch and not from the product.
 */
class PlanSelectionCallback(
    private val productDetails: ProductDetails,
    private val isLiteSelected: MutableState<Boolean>,
    private val isYearlySelected: MutableState<Boolean>,
    private val selectedPlan: MutableState<ProductDetails?>,
    private val offerToken: MutableState<String?>,
    private val branch: Int,
) : (Boolean) -> Unit {

    override fun invoke(isYearly: Boolean) {
        // Branches 0 and 2 behave alike, as do 1 and any other value. For example, branch 3 with
        // isYearly false marks lite as selected and looks up the lite-monthly-autorenew offer.
        when (branch) {
            0 -> {
                isLiteSelected.value = false
                isYearlySelected.value = isYearly
                selectedPlan.value = productDetails
                // This replaces any earlier token; if findOfferToken gives null, the stored token
                // becomes null.
                offerToken.value =
                    if (isYearly) {
                        productDetails.findOfferToken("essential-yearly-autorenew")
                    } else {
                        productDetails.findOfferToken("essential-monthly-autorenew")
                    }
            }
            1 -> {
                isLiteSelected.value = true
                isYearlySelected.value = isYearly
                selectedPlan.value = productDetails
                offerToken.value =
                    if (isYearly) {
                        productDetails.findOfferToken("lite-yearly-autorenew")
                    } else {
                        productDetails.findOfferToken("lite-monthly-autorenew")
                    }
            }
            2 -> {
                isLiteSelected.value = false
                isYearlySelected.value = isYearly
                selectedPlan.value = productDetails
                offerToken.value =
                    if (isYearly) {
                        productDetails.findOfferToken("essential-yearly-autorenew")
                    } else {
                        productDetails.findOfferToken("essential-monthly-autorenew")
                    }
            }
            else -> {
                isLiteSelected.value = true
                isYearlySelected.value = isYearly
                selectedPlan.value = productDetails
                offerToken.value =
                    if (isYearly) {
                        productDetails.findOfferToken("lite-yearly-autorenew")
                    } else {
                        productDetails.findOfferToken("lite-monthly-autorenew")
                    }
            }
        }
    }
}
