/*
 * Receives Play Billing product detail query results as a ProductDetailsResponseListener; its
 * callback returns without reading the BillingResult or the product list.
 */
package com.garnedor.bestbudget.data.repository.billingRepository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

class ProductDetailsListener() : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
    }

}
