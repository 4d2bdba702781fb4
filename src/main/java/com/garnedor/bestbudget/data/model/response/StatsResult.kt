/*
 * Gson wrapper mapping the JSON key available_stats to prevStats, null when absent.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class StatsResult(
    @SerializedName("available_stats")
    var prevStats: AvailableStatsPrev? = null
)
