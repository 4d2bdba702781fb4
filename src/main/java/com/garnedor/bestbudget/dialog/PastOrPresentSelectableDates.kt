package com.garnedor.bestbudget.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate

/**
 * Required because SelectableDates is an experimental Material 3 API.
 */
@ExperimentalMaterial3Api
object PastOrPresentSelectableDates : SelectableDates {
    /**
     * @param utcTimeMillis time in UTC milliseconds from the epoch as an assumed selectable date.
     *
     * @return true for a date that was in the past or present, or false for dates that are after the
     * present.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Only the instant is compared, with no device time zone applied, so any time up to the
        // current moment counts.
        return utcTimeMillis <= System.currentTimeMillis()
    }

    /**
     * @param year the year where one might want to select.
     *
     * @return true if this year is before or equal to the current year. false otherwise.
     */
    override fun isSelectableYear(year: Int): Boolean {
        // Today's year uses the device's default time zone.
        return year <= LocalDate.now().year
    }
}
