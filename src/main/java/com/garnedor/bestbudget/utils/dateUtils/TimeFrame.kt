package com.garnedor.bestbudget.utils.dateUtils

/** The time frames a filter or report request sends; label and value are the text the backend reads. */
enum class TimeFrame(val label: String) {
    ALL_DATE("All Dates"), CURRENT_MONTH("Current Month"), LAST_MONTH("Last Month"),
    LAST_THREE_MONTHS("Last 3 Months"), LAST_SIX_MONTHS("Last 6 Months"), LAST_YEAR("Last Year"), YTD("YTD");

    val value: String get() = label
}
