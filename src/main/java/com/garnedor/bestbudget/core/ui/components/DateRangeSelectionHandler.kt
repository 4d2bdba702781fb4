/*
 * Formats a picked start and end time in milliseconds as dd/MM/yyyy text in the default locale and
 * time zone, writes both into the given states, then forwards the raw values.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateRangeSelectionHandler(
    @JvmField val onDateRangeSelected: (Long, Long) -> Unit,
    @JvmField val startDate: MutableState<String>,
    @JvmField val endDate: MutableState<String>
) : (Long, Long) -> Unit {
    override fun invoke(startMillis: Long, endMillis: Long) {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        startDate.value = formatter.format(Date(startMillis))
        endDate.value = formatter.format(Date(endMillis))
        // Called last, so the listener sees both text states already updated.
        onDateRangeSelected(startMillis, endMillis)
    }

}
