/*
 * Holds spending figures read from a JSON response, parcelable so they can be passed between
 * Android components.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The first three values are nullable but default to 0.0; totalSpentOverview is non-null and reads
 * the key "totalSpentForOverView".
 */
@Parcelize
data class PreviousMonthStats(
    @SerializedName("spent")
    var spent: Double? = 0.0,
    @SerializedName("allocated")
    var allocated: Double? = 0.0,
    @SerializedName("averageSpent")
    var averageSpent: Double? = 0.0,
    @SerializedName("totalSpentForOverView")
    var totalSpentOverview: Double = 0.0
) : Parcelable
