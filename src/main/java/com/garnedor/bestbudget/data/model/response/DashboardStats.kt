/*
 * Holds the dashboard payload that Gson maps from JSON: top charts, allocations, summary and
 * upcoming transactions, the last read from key "upcoming".
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class DashboardStats (
    @SerializedName("topCharts")
    var topCharts: TopCharts? = TopCharts(),

    @SerializedName("allocations")
    var allocations: AllocationsStatsDashboard? = AllocationsStatsDashboard(),

    @SerializedName("summary")
    var summary: Summary? = Summary(),

    @SerializedName("upcoming")
    var upcomingTransactions: ArrayList<TransactionsResult> = arrayListOf()
)
