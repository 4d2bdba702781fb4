/*
 * Gson wrapper for a report's spend analysis, defaulting to an empty SpendAnalysis.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class ReportStats(
    @SerializedName("spendAnalysis")
    var spendAnalysis: SpendAnalysis? = SpendAnalysis()
)
