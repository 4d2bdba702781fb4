/*
 * Holds one budget category as read from JSON by Gson and passed between Android components as a
 * Parcelable. Every server field is nullable, so absent keys leave null. The ids and name also
 * accept the alternate keys "v" and "l".
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryData(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName(value = "categoryId", alternate = ["v"]) var categoryId: String? = null,
    @SerializedName("categoryGroupId") var categoryGroupId: String? = null,
    @SerializedName(value = "categoryName", alternate = ["l"]) var categoryName: String? = null,
    @SerializedName("categoryType")var categoryType: String? = null,
    @SerializedName("directionType")var directionType: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("createdAt")var createdAt: String? = null,
    @SerializedName("updatedAt")var updatedAt: String? = null,
    @SerializedName("amountAllocated") var amountAllocated: Double? = null,
    @SerializedName("amountSpent") var amountSpent: Double? = null,
    @SerializedName("amountAvailable") var amountAvailable: Double? = null,
    @SerializedName("averageSpent") var averageSpent: Double? = null,
    var isError: Boolean = false,
    var isRenamed: Boolean = false,
    val isLocal: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable
