/*
 * Pairs a budget id with a status, and both fields default to null.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class UnhideAllReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,

    @SerializedName("status")
    var status: String? = null

) {
}
