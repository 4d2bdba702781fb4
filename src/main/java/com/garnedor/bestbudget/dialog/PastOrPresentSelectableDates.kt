package com.garnedor.bestbudget.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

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
        // The picker's UTC date is compared with today's date in the device's default time zone,
        // so every time within today counts.
        return Instant.ofEpochMilli(utcTimeMillis).atOffset(ZoneOffset.UTC).toLocalDate() <=
            LocalDate.now()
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
