/*
 * Holds the filter for a reports query and serializes it with Gson under the annotated JSON names.
 * A named time frame and a custom start/end range exclude each other: setting either date clears
 * the time frame, and setting a time frame clears both dates. cleanRequest turns empty id sets
 * into null, and toReportsFilterData rebuilds the UI filter from the same fields.
 */
package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.utils.dateUtils.TimeFrame
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportsFilterData
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import com.google.gson.annotations.SerializedName

data class ReportsReq(
    @SerializedName("budgetId") var budgetId: String? = null,
    @SerializedName("accounts") var accountIds: HashSet<String>? = hashSetOf(),
    @SerializedName("categories") private var categoryIds: HashSet<String>? = hashSetOf(),
    @SerializedName("categoryGroups") private var categoryGroupIds: HashSet<String>? = hashSetOf(),
    @SerializedName("timeFrame") private var timeFrame: String? = TimeFrame.CURRENT_MONTH.label,
    @SerializedName("startDate") private var startDate: String? = null,
    @SerializedName("endDate") private var endDate: String? = null,
) {
    /**
     * orEmpty returns the stored set itself when it is non-null, so changes to the result change
     * this request.
     */
    fun getAccountsIds() = accountIds.orEmpty()

    /**
     * Stores the given set by reference; null is allowed and is what cleanRequest uses for an
     * empty filter.
     */
    fun addAllAccountIds(accountIdsUpdated: HashSet<String>?) {
        this.accountIds = accountIdsUpdated
    }

    fun getCategoryIds() = categoryIds.orEmpty()

    fun addAllCategoryIds(categoryIdsUpdated: HashSet<String>?) {
        this.categoryIds = categoryIdsUpdated
    }

    fun getGroupIds() = categoryGroupIds.orEmpty()

    fun addAllGroupsIds(groupIds: HashSet<String>?) {
        this.categoryGroupIds = groupIds
    }

    /**
     * Starts a fresh, empty category selection and adds the group to the existing group set; if
     * that set is null the id is not added.
     */
    fun addCategoryGroupId(groupId: String) {
        this.categoryIds = hashSetOf<String>().apply {
            this.clear()
        }
        this.categoryGroupIds?.add(groupId)
    }

    fun getTimeFrame() = timeFrame

    fun getStartDate() = startDate

    fun setStartDate(date: String) {
        this.timeFrame = null
        this.startDate = date
    }

    fun getEndDate() = endDate

    fun setEndDate(date: String) {
        this.timeFrame = null
        this.endDate = date
    }

    /**
     * A null argument clears all three date fields, which the filter mapping reads as AllDates.
     */
    fun setTimeFrame(timeFrame: TimeFrame?) {
        this.timeFrame = timeFrame?.label
        this.startDate = null
        this.endDate = null
    }

    /**
     * True only in the default state: every id set null or empty and the current-month label; a
     * custom range or a null time frame makes it false.
     */
    fun isRequestReset(): Boolean =
        (accountIds.isNullOrEmpty() && categoryIds.isNullOrEmpty()
                && categoryGroupIds.isNullOrEmpty() && this.timeFrame == TimeFrame.CURRENT_MONTH.label)
}

/**
 * Gson by default leaves null fields out of the JSON, so an empty set is sent as no filter rather
 * than as an empty array.
 */
fun ReportsReq.cleanRequest(): ReportsReq {
    if (getAccountsIds().isEmpty()) {
        this.addAllAccountIds(null)
    }
    if (getCategoryIds().isEmpty()) {
        this.addAllCategoryIds(null)
    }
    if (getGroupIds().isEmpty()) {
        this.addAllGroupsIds(null)
    }
    return this
}

/**
 * The id sets are copied, so edits to the filter data leave the request unchanged.
 */
fun ReportsReq.toReportsFilterData(selectedGroupId: String? = null): ReportsFilterData =
    ReportsFilterData(
        accounts = this.getAccountsIds().let { HashSet(it) },
        categories = this.getCategoryIds().let { HashSet(it) },
        catGroups = this.getGroupIds().let { HashSet(it) },
        selectedGroupId = selectedGroupId,
        date = when {
            this.getTimeFrame() !== null || this.getStartDate() != null || this.getEndDate() != null -> {
                when {
                    // No label but at least one date is set, so this is a custom range; a missing
                    // bound is passed through orEmpty.
                    this.getTimeFrame() == null -> {
                        DateFilterOption
                            .CustomDate(
                                startDate = this.getStartDate().orEmpty(),
                                endDate = this.getEndDate().orEmpty()
                            )
                    }

                    this.getTimeFrame() == TimeFrame.CURRENT_MONTH.label -> {
                        DateFilterOption.CurrentMonth
                    }

                    // Labels are matched as exact strings; any label not listed here falls through
                    // to AllDates.
                    this.getTimeFrame() == "Last Month" -> {
                        DateFilterOption.LastMonth
                    }

                    this.getTimeFrame() == "Last 3 Months" -> {
                        DateFilterOption.Last3Months
                    }

                    this.getTimeFrame() == "Last 6 Months" -> {
                        DateFilterOption.Last6Months
                    }

                    this.getTimeFrame() == "Last Year" -> {
                        DateFilterOption.LastYear
                    }

                    this.getTimeFrame() == "YTD" -> {
                        DateFilterOption.YTD
                    }

                    else -> {
                        DateFilterOption.AllDates
                    }
                }
            }

            else -> {
                // Reached when all three date fields are null, as after setTimeFrame(null).
                DateFilterOption.AllDates
            }
        }
    )
