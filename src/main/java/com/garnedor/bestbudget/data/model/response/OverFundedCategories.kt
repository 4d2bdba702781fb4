package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves it null.
 */
data class OverFundedCategories(
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("leftOver")
    var leftOver: Double? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null
)
