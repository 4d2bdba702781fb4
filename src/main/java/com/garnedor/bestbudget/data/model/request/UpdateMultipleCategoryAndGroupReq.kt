/*
 * Gson request body carrying one budget's batched category and group changes as string maps, plus
 * the categories and groups to create.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Three of the maps default to empty, but newCategoryGroup defaults to null; newCategories and
 * newCategoryGroup use JSON keys that differ from their property names.
 */
data class UpdateMultipleCategoryAndGroupReq(
    @SerializedName("budgetId")
    val budgetId: String? = null,
    @SerializedName("categoryGroupToUpdate")
    var categoryGroupToUpdate: MutableMap<String, String>? = mutableMapOf(),
    @SerializedName("categoryToUpdate")
    var categoryToUpdate: MutableMap<String, String>? = mutableMapOf(),
    @SerializedName("categoryToCreate")
    var newCategories: Map<String, HashSet<String>>? = mutableMapOf(),
    @SerializedName("newCategoryGroups")
    var newCategoryGroup: Set<Map<String, Set<String>>>? = null

)
