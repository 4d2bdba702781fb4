/*
 * Gson request body for creating a budget; only userId must be given, and the other settings
 * default to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * memberIds is serialized under the key sharedWith and defaults to an empty list rather than null.
 */
data class CreateBudgetReq(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("numberFormat")
    val numberFormat: String? = null,

    @SerializedName("dateFormat")
    val dateFormat: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("sharedWith")
    val memberIds: List<String>? = listOf(),

    @SerializedName("budgetName")
    val budgetName: String? = null,

    @SerializedName("deviceId")
    val deviceId: String? = null
)
