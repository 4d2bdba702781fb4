/*
 * Gson-mapped response model for a category group's allocation: its id, name, allocated amount,
 * percent share and the per-category allocations inside it.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Gson can build an instance with none of the JSON
 * keys present; a missing "categories" array leaves an empty list rather than null.
 */
data class CategoryGroupsAllocations(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("amountAllocated")
    var amountAllocated: Double? = null,
    @SerializedName("percent")
    var percent: Float? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<CategoriesAllocations> = ArrayList()
)
