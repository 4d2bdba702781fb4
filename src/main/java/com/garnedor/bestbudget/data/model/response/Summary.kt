/*
 * Holds a budget summary that Gson fills from JSON: nullable totals for spending, allocations,
 * assets, liabilities and net worth, plus a list of Insight entries.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * JSON key availableToSpend fills budgeted; with every parameter defaulted, absent keys leave
 * amounts null and insights empty.
 */
data class Summary(
        @SerializedName("availableToSpend")
        var budgeted: Double? = null,
        @SerializedName("totalAllocations")
        var totalAllocations: Double? = null,
        @SerializedName("availableToBudget")
        var availableToBudget: Double? = null,
        @SerializedName("spentAlready")
        var spentAlready: Double? = null,
        @SerializedName("leftToSpend")
        var leftToSpend: Double? = null,
        @SerializedName("totalAssets")
        var totalAssets: Double? = null,
        @SerializedName("totalLiabilities")
        var totalLiabilities: Double? = null,
        @SerializedName("netWorth")
        var netWorth: Double? = null,

        @SerializedName("insights")
        var insights: ArrayList<Insight> = arrayListOf()
)
