/*
 * Converts a picked range of epoch milliseconds into two formatted date strings. It writes them
 * into the shared Compose states and reports them to onDateChange as a custom date filter option.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.runtime.MutableState
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.utils.extensions.formatDate
import java.time.Instant
import java.util.Date

class CustomDateRangeCallback(
    private val onDateChange: (DateFilterOption) -> Unit,
    private val startDateText: MutableState<String>,
    private val endDateText: MutableState<String>
) : (Long, Long) -> Unit {

    override fun invoke(startMillis: Long, endMillis: Long) {
        val startDate = Date.from(Instant.ofEpochMilli(startMillis))
        val endDate = Date.from(Instant.ofEpochMilli(endMillis))
        // Обновляем состояние с форматированными датами
        startDateText.value = formatDate(ApplicationData.dateFormat, startDate) ?: ""
        // A null result from formatDate becomes an empty string, and onDateChange receives exactly
        // that, because CustomDate reads back the state values just written.
        endDateText.value = formatDate(ApplicationData.dateFormat, endDate) ?: ""

        // Вызываем onDateChange с новыми значениями
        onDateChange(
            DateFilterOption.CustomDate(
                startDate = startDateText.value,
                endDate = endDateText.value
            )
        )
    }
}
