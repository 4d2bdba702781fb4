package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One category of a group in the spend analysis, as the category spend rows read it.
 */
data class CategoriesReport(
    @SerializedName("name") var name: String? = null,
    @SerializedName("amount") var amount: Double? = 0.0,
    @SerializedName("percent") var percent: Float? = 0.0f
)
