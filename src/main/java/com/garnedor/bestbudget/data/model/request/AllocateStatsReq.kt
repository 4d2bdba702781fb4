/*
 * Gson request body for allocation stats, where inputDate maps to the JSON key input_date.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

data class AllocateStatsReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("input_date")
    var inputDate: String? = null,
    @SerializedName("type")
    var type: String? = null,
)
