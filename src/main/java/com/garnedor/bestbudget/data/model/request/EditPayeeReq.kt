/*
 * Holds a payee edit for Gson to serialize into JSON.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * directionType and categoryId default to empty strings, so Gson sends them even when they are
 * unset.
 */
data class EditPayeeReq(
    @SerializedName("payeeId") var payeeId: String? = null,
    @SerializedName("budgetId") var budgetId: String? = null,
    @SerializedName("payeeName") var payeeName: String? = null,
    @SerializedName("directionType") var directionType: String? = "",
    @SerializedName("categoryId") var categoryId: String? = ""
)
