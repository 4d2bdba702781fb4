/*
 * Models one category group's spending report, with its category reports, spent totals and a
 * percent share, filled by Gson from the JSON keys named on each field.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults are nulls for id and name, zeros for the numeric fields, and an empty categories list,
 * so a JSON key left out keeps that value.
 */
data class CategoryGroupReport (
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("amount")
    var amount: Double? = 0.0,

    @SerializedName("categories")
    var categories: ArrayList<CategoriesReport> = ArrayList(),

    @SerializedName("totalSpent")
    var totalSpent: Double? = 0.0,

    @SerializedName("averageSpent")
    var averageSpent: Double? = 0.0,

    @SerializedName("percent")
    var percent: Float? = 0.0f
)
