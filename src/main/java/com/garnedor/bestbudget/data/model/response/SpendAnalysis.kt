/*
 * Gson model of a spend analysis: JSON key finalResult fills the category group list, alongside
 * total and average spending.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class SpendAnalysis(
    @SerializedName("finalResult")
    var  categoryGroupReport: ArrayList<CategoryGroupReport> = ArrayList(),
    @SerializedName("totalSpent")
    var  totalSpent: Double? = 0.0,
    @SerializedName("averageSpent")
    var averageSpent: Double? = 0.0
)
