/*
 * Carries a budget id, an input date and a list of allocation stats as one Gson request body; the
 * stats list defaults to empty, not null.
 */
package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.google.gson.annotations.SerializedName

data class GlobalAllocationReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("input_date")
    var inputDate: String? = null,
    @SerializedName("allocateStats")
    var allocateStats: List<AllocationStats> = arrayListOf()
)
