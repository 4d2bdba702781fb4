/*
 * Gson request body for creating a category under a budget and category group; all three fields
 * default to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class CreateCategoryReq (
    @SerializedName("budgetId")
    var budgetId: String? = null,

    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null
)
