/*
 * Gson request body for adding a payee, with JSON keys fixed by SerializedName.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * directionType and categoryId default to empty strings, not null, so Gson still writes them when
 * unset.
 */
data class AddPayeeReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("payeeName")
    var payeeName: String? = null,
    @SerializedName("directionType")
    var directionType: String? = "",
    @SerializedName("categoryId")
    var categoryId: String? = ""
)
