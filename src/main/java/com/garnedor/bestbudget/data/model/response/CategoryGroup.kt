/*
 * Holds one group of budget categories as read by Gson from a response: its id, type, name,
 * status, allocated, spent and available totals, and its child CategoryData list. The name also
 * accepts the JSON key "categoryName". The trailing flags have no SerializedName, so Gson matches
 * them only by field name and they otherwise start false.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a whole group, including its categories and flags,
 * can travel in a Bundle; this needs CategoryData to be Parcelable too.
 */
@Parcelize
data class CategoryGroup (
        @SerializedName("categoryGroupId")
        var categoryGroupId: String? = null,

        @SerializedName("categoryGroupType")
        var categoryGroupType: String? = null,

        @SerializedName("categoryGroupName", alternate = ["categoryName"])
        var categoryGroupName: String? = null,

        @SerializedName("budgetId")
        var budgetId: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("amountAllocated")
        var amountAllocated: Double? = null,

        @SerializedName("amountSpent")
        var amountSpent: Double? = null,

        @SerializedName("amountAvailable")
        var amountAvailable: Double? = null,

        @SerializedName("categories")
        var categories: ArrayList<CategoryData> = ArrayList(),

        var isRenamed: Boolean = false,
        val isLocal: Boolean = false,
        var isCollapsed: Boolean = false,
        var isSelected: Boolean = false,
        var isError: Boolean = false
): Parcelable
