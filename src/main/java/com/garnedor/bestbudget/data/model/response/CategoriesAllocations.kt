package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One category of a group in the dashboard allocations, as the allocation rows read it.
 */
data class CategoriesAllocations(
    @SerializedName("name") var name: String? = null,
    @SerializedName("amountAllocated") var amountAllocated: Double? = null,
    @SerializedName("percent") var percent: Float? = null
)
