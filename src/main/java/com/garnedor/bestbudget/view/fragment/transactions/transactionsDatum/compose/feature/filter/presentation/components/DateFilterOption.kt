/*
 * Defines the closed set of date-range choices a filter can hold, each carrying a display label,
 * and maps the preset choices onto TimeFrame values. Being Parcelable, a selection can be written
 * to a Parcel or Bundle.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import com.garnedor.bestbudget.utils.dateUtils.TimeFrame
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
sealed class DateFilterOption(val label: String) : Parcelable {
    data object LastMonth : DateFilterOption("Last Month")
    data object LastYear : DateFilterOption("Last Year")
    data object Last3Months : DateFilterOption("Last 3 Months")
    data object Last6Months : DateFilterOption("Last 6 Months")
    data object CurrentMonth : DateFilterOption("Current Month")
    data object YTD : DateFilterOption("YTD")
    data object AllDates : DateFilterOption("All Dates")
    /**
     * This is the only option that carries data. The start and end are kept as raw strings, and no
     * format or ordering is checked here.
     */
    data class CustomDate(val startDate: String, val endDate: String) :
        DateFilterOption("Custom Date")
}

/**
 * The when is exhaustive over the sealed class, so adding an option forces a new branch here.
 * CustomDate returns null because it has no preset TimeFrame, and its dates must be read from
 * startDate and endDate instead.
 */
fun DateFilterOption.toTimeFrame(): TimeFrame? {
    return when (this) {
        DateFilterOption.AllDates -> TimeFrame.ALL_DATE
        DateFilterOption.CurrentMonth -> TimeFrame.CURRENT_MONTH
        DateFilterOption.LastMonth -> TimeFrame.LAST_MONTH
        DateFilterOption.Last3Months -> TimeFrame.LAST_THREE_MONTHS
        DateFilterOption.Last6Months -> TimeFrame.LAST_SIX_MONTHS
        DateFilterOption.LastYear -> TimeFrame.LAST_YEAR
        DateFilterOption.YTD -> TimeFrame.YTD
        is DateFilterOption.CustomDate -> null
    }
}
