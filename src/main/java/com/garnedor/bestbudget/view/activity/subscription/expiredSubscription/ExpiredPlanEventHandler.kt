/*
 * Converts raw billing results into ExpiredPlanUiEvent calls on the view model, with mode choosing
 * how the single Any? input is read: mode 0 as a purchase list, mode 1 as product details, any
 * other mode as a loading flag.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class ExpiredPlanEventHandler(
    private val viewModel: ExpiredPlanViewModel,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * List casts cannot check element types, so a list holding the wrong element type fails later,
     * where its items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> viewModel.onEvent(
                ExpiredPlanUiEvent.ProcessPurchase(input as List<Purchase>)
            )
            1 -> {
                val products = input as List<ProductDetails>
                // If either the essential or the lite product is absent, invoke returns early and
                // sends no event.
                val essential =
                    products.firstOrNull {
                        it.productId == "bestbudget_essential"
                    } ?: return
                val lite =
                    products.firstOrNull {
                        it.productId == "bestbudget_lite"
                    } ?: return
                // Only the first match for each id is kept, and any other products in the list are
                // dropped.
                viewModel.onEvent(
                    ExpiredPlanUiEvent.ProcessProducts(
                        mapOf(
                            "bestbudget_essential" to essential,
                            "bestbudget_lite" to lite,
                        ),
                    )
                )
            }
            else -> viewModel.onEvent(
                ExpiredPlanUiEvent.Loading(input as Boolean)
            )
        }
    }
}
