/*
 * Parcelable totals read by Gson for left-over, allocated, spent and average-spent amounts; every
 * field is nullable and defaults to null.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class All (
    @SerializedName("leftOver")
    var leftOver: Double? = null,

    @SerializedName("allocated")
    var allocated: Double? = null,

    @SerializedName("spent")
    var spent: Double? = null,

    @SerializedName("averageSpent")
    var averageSpent: Double? = null
): Parcelable
