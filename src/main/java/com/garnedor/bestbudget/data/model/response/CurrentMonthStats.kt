/*
 * Holds current-month amounts for a category, nested inside CategoryStatsDatum; every amount is
 * nullable and defaults to null.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class CurrentMonthStats(
    @SerializedName("allocatedAmount")
    var allocatedAmount: Double? = null,
    @SerializedName("spentAmount")
    var spentAmount: Double? = null,
    @SerializedName("availableAmount")
    var availableAmount: Double? = null,
    @SerializedName("averageSpent")
    var averageSpent: Double? = null
)
