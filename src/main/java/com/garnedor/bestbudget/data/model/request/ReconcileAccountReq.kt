/*
 * Gson-mapped request naming a budget and an account, with the amount held as a String, not a
 * number.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class ReconcileAccountReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("accountId")
    var accountId: String? = null,
    @SerializedName("amount")
    var amount: String? = null
)
