/*
 * Gson request body for editing one category; every field is a nullable String, and inputDate goes
 * out under the snake_case key input_date.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCategoryReq(
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("amountAllocated")
    var amountAllocated: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("input_date")
    var inputDate: String? = null,
)
