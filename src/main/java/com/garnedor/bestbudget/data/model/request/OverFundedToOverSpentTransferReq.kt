/*
 * Carries a transfer of an amount from one budget category to another as a Gson-mapped request,
 * with every field nullable and defaulting to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property amount is written under the key amountAvailable, and inputDate under
 * input_date.
 */
data class OverFundedToOverSpentTransferReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("amountAvailable")
    var amount: Int? = null,
    @SerializedName("fromCategoryId")
    var fromCategoryId: String? = null,
    @SerializedName("toCategoryId")
    var toCategoryId: String? = null,
    @SerializedName("input_date")
    var inputDate: String? = null
)
