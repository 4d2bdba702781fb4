/*
 * Groups account ids into budget, mortgage and non-budget lists, each mapped by Gson under its own
 * key.
 */
package com.garnedor.bestbudget.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to a new empty ArrayList, so an unfilled instance serializes empty arrays.
 */
data class ReorderAccountReq(
    @SerializedName("budgetAccountIds")
    var budgetAccountIds: ArrayList<String> = arrayListOf(),
    @SerializedName("mortgageAccountIds")
    var mortgageAccountIds: ArrayList<String> = arrayListOf(),
    @SerializedName("nonBudgetAccountIds")
    var nonBudgetAccountIds: ArrayList<String> = arrayListOf(),
)
