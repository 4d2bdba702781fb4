/*
 * Shows a Material 3 date range picker inside a dialog and reports the chosen range.
 * ShowDateRangePickerDialog composes the dialog only while show is true and turns the millisecond
 * bounds it gets back into strings for its own callback. DateRangePickerDialog reads both bounds
 * from the caller-owned DateRangePickerState when OK is pressed, then calls onDismiss. The caller
 * must set show to false in onDismiss, because nothing here hides the dialog.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowDateRangePickerDialog(dateRangePickerState: DateRangePickerState,
                              show: Boolean,
                              onDateRangeSelected: (start: String, end: String) -> Unit,
                              onDismiss: () -> Unit) {
    // remember keeps these values across recompositions, but they are lost once this composable
    // leaves the composition.
    var dateRangeStart = remember { mutableStateOf("") }
    var dateRangeEnd = remember { mutableStateOf("") }

    if (show)
        DateRangePickerDialog(dateRangePickerState,
            onDismiss,
            { start, end ->
                // keep the picked range and pass it on
                dateRangeStart.value = start.toString()
                // The strings are raw Long values, not formatted dates, so an unset bound arrives
                // as "0".
                dateRangeEnd.value = end.toString()
                onDateRangeSelected(dateRangeStart.value, dateRangeEnd.value)
            }
        )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(dateRangePickerState: DateRangePickerState,
                          onDismiss: () -> Unit,
                          onDateRangeSelected: (start: Long, end: Long) -> Unit) {
    // OK is always enabled, so a confirm with no end picked still calls the callback.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateRangeSelected(
                    dateRangePickerState.selectedStartDateMillis ?: 0L,
                    dateRangePickerState.selectedEndDateMillis ?: 0L
                )
                onDismiss()
            }) { Text(stringResource(R.string.common_message_OK)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_message_cancel)) } },
        colors = DatePickerDefaults.colors(NewAppColors.background)
    ) {
        // The empty headline lambda leaves the headline slot blank, and showModeToggle lets the
        // user switch between the calendar and text entry.
        DateRangePicker(
            state = dateRangePickerState,
            title = { Text(stringResource(R.string.picker_title_dates_range)) },
            headline = {},
            showModeToggle = true,
            colors = DatePickerDefaults.colors(
                containerColor = NewAppColors.background,
                selectedDayContentColor = NewAppColors.background,
                selectedDayContainerColor = NewAppColors.accent,
                todayContentColor = NewAppColors.highlight,
                todayDateBorderColor = NewAppColors.accent,
                dayInSelectionRangeContainerColor = NewAppColors.accent.copy(alpha = 0.2f)
            )
        )
    }
}
