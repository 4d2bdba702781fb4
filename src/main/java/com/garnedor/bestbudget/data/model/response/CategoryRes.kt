/*
 * Gson response model that pairs a category with a single numeric value.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "value" is stored in amount, so the property name differs from the wire name.
 */
data class CategoryRes(

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("value")
    var amount: Double? = null

)
