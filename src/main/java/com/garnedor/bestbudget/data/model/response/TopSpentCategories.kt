/*
 * Describes one category in a top-spending list: its id and name, the amounts allocated and spent,
 * and a percent as Float, all nullable.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class TopSpentCategories(
        @SerializedName("categoryId")
        var categoryId: String? = null,
        @SerializedName("categoryName")
        var categoryName: String? = null,
        @SerializedName("amountAllocated")
        var amountAllocated: Double? = null,
        @SerializedName("amountSpent")
        var amountSpent: Double? = null,
        @SerializedName("percent")
        var percent: Float? = null
)
