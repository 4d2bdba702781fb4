/*
 * Per-category spending summary read from JSON by Gson and made Parcelable, so one instance can
 * travel between Android components whole.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategorySpends(
    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("leftOver")
    var leftOver: Double? = 0.0,

    @SerializedName("spent")
    var spent: Double? = 0.0,

    @SerializedName("allocated")
    var allocated: Double? = 0.0,

    @SerializedName("averageSpent")
    var averageSpent: Double? = 0.0,

    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null

) : Parcelable
