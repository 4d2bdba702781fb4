/*
 * Gson fills a category's spending figures and IDs from matching JSON keys, and Parcelize lets the
 * object be passed in an Intent or Bundle.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a JSON key that is missing leaves its field null.
 */
@Parcelize
data class OverSpentCategory(

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("leftOver")
    var leftOver: Double? = null,

    @SerializedName("spent")
    var spent: Double? = null,

    @SerializedName("allocated")
    var allocated: Double? = null,

    @SerializedName("averageSpent")
    var averageSpent: Double? = null,

    @SerializedName("categoryGroupId")
    var categoryGroupId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

) : Parcelable
