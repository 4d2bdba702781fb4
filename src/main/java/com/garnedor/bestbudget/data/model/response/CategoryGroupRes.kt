/*
 * Models a budget month's category groups, split into open and hidden lists, with available,
 * current and previous-month stats, an over-spent count and a date, mapped by Gson.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type, including CategoryGroup and the
 * stats classes, must be parcelable too; note lastTransactionDate is read from the startDate key.
 */
@Parcelize
data class CategoryGroupRes(
    @SerializedName("open_res")
    var openCategory: ArrayList<CategoryGroup> = ArrayList(),

    @SerializedName("hide_res")
    var hiddenCategory: ArrayList<CategoryGroup> = ArrayList(),

    @SerializedName("available_stats")
    var availableStats: AvailableStats? = AvailableStats(),

    @SerializedName("current")
    var current: Current? = Current(),

    @SerializedName("availableToBudget")
    var availableToBudget: Double? = null,

    @SerializedName("previousStatsExists")
    var previousStatsExists: Boolean? = null,

    @SerializedName("previousMonth_stats")
    var previousMonthStats: PreviousMonthStats = PreviousMonthStats(),

    @SerializedName("categoriesOverSpentCount")
    var overSpentCategoryCount: Int = 0,

    @SerializedName("startDate")
    var lastTransactionDate: String? = null
) : Parcelable
