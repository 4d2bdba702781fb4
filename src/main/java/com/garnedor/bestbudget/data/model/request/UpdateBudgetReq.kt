/*
 * Holds the settings sent when updating a budget: userId and budgetId are required, while the
 * other fields are optional and default to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * memberIds is written under the JSON key "sharedWith", not under its own name.
 */
data class UpdateBudgetReq(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("budgetId")
    val budgetId: String,

    @SerializedName("numberFormat")
    val numberFormat: String? = null,

    @SerializedName("dateFormat")
    val dateFormat: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("sharedWith")
    val memberIds: List<String>? = null,

    @SerializedName("budgetName")
    val budgetName: String? = null,

    @SerializedName("deviceId")
    val deviceId: String? = null
)
