/*
 * Gson-mapped amounts for a previous period: allocated, spent, available and average spent, each
 * nullable and null when the key is absent.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class PreviousStats(
    @SerializedName("allocatedAmount")
    var allocatedAmount: Double? = null,
    @SerializedName("spentAmount")
    var spentAmount: Double? = null,
    @SerializedName("availableAmount")
    var availableAmount: Double? = null,
    @SerializedName("averageSpent")
    var averageSpent: Double? = null
)
