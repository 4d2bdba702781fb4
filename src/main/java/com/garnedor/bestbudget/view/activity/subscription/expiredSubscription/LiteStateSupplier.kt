/*
 * When invoked, creates a new Compose state holding the offer token for "lite-monthly-autorenew"
 * from the lite product, and each call returns a separate state.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.findOfferToken

class LiteStateSupplier(private val liteSubDetails: ProductDetails) :
    () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(findOfferToken(liteSubDetails, "lite-monthly-autorenew"))
    }
}
