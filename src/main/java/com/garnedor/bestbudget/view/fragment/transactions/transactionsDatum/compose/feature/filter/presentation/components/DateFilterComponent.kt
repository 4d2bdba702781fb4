/*
 * Shows a date-filter menu of preset ranges plus one custom range, each row a radio item, and
 * sends the user's pick up through onDateChange; the caller owns the selection and passes it back
 * in as option. While the custom option is selected, a panel shows two buttons that open one
 * shared date-range picker dialog. The picked bounds go to CustomDateRangeCallback, which is given
 * onDateChange and the same start and end text states that the custom row and the buttons read.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.ScaledText
import com.garnedor.bestbudget.core.ui.components.ShowDateRangePickerDialog
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.dialog.PastOrPresentSelectableDates
import com.garnedor.bestbudget.utils.dateUtils.TimeFrame

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DateFilterComponent(
    option: DateFilterOption,
    onDateChange: (DateFilterOption) -> Unit,
) {
    // Start and end text stay across recompositions and begin empty, so the buttons show their
    // labels until a date is known.
    val tempStartDate = remember { mutableStateOf("") }
    val tempEndDate = remember { mutableStateOf("") }
    // Copying on every recomposition keeps the texts in step with the caller's custom range. When
    // option is a preset, the last custom text is kept, so the custom row still carries the
    // previous bounds.
    if (option is DateFilterOption.CustomDate) {
        tempStartDate.value = option.startDate
        tempEndDate.value = option.endDate
    }
    // A single flag drives the dialog: both buttons set it true and dismissing sets it false.
    val showCustomDatePickerDialog = remember {
        mutableStateOf(false)
    }
    // The picker state is remembered, so a range picked earlier is still there when the dialog is
    // opened again. PastOrPresentSelectableDates limits which days can be picked.
    val dateRangePickerState = rememberDateRangePickerState(
        selectableDates = PastOrPresentSelectableDates
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NewAppColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is rebuilt on every recomposition from the current texts. The radio below compares
        // with ==, so the custom row shows as selected only when this object equals option.
        val customDateMenuOption = DateFilterOption.CustomDate(
            startDate = tempStartDate.value,
            endDate = tempEndDate.value
        )
        // The order of this list is the order of the rows on screen.
        listOf(
            DateFilterOption.AllDates,
            DateFilterOption.CurrentMonth,
            DateFilterOption.LastMonth,
            DateFilterOption.Last3Months,
            DateFilterOption.Last6Months,
            DateFilterOption.LastYear,
            DateFilterOption.YTD,
            customDateMenuOption
        ).forEach {
            // The whole row and its radio button both call onDateChange with the same option, so
            // tapping either one selects it.
            Row(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .fillMaxWidth()
                    .clickable { onDateChange(it) }
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScaledText(text = it.label)
                // The weighted spacer takes the free width and pushes the radio button to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Selection is worked out from option alone and not kept locally, so a tap changes
                // nothing on screen until the caller passes the new option back.
                RadioButton(
                    selected = option == it,
                    onClick = { onDateChange(it) },
                    modifier = Modifier.size(10.dp),
                    colors = RadioButtonColors(
                        selectedColor = NewAppColors.accent,
                        unselectedColor = NewAppColors.unselectedControl,
                        disabledSelectedColor = NewAppColors.unselectedControl,
                        disabledUnselectedColor = NewAppColors.unselectedControl.copy(alpha = 0.4f)
                    )
                )
            }
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
        // The panel appears only once the custom row has been chosen. If the custom row is chosen
        // with empty texts, the panel opens with both buttons showing their labels.
        AnimatedVisibility(visible = option is DateFilterOption.CustomDate) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(NewAppColors.screenBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                ScaledText(
                    text = "or choose custom Date of your choice",
                    modifier = Modifier.padding(start = 20.dp),
                    fontSize = 12.sp,
                    color = NewAppColors.disabled
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Start Date Picker
                    DatePickerButton(
                        label = "Start Date",
                        selectedDate = tempStartDate.value,
                        onClick = { showCustomDatePickerDialog.value = true }
                    )
                    Spacer(modifier = Modifier.width(30.dp))
                    // End Date Picker
                    DatePickerButton(
                        label = "End Date",
                        selectedDate = tempEndDate.value,
                        onClick = { showCustomDatePickerDialog.value = true }
                    )
                    // Keyed on onDateChange, so a new lambda from the caller builds a new callback
                    // rather than keeping the old one. It is called with the start and end as Long
                    // values.
                    val onRange = remember(onDateChange) {
                        CustomDateRangeCallback(
                            onDateChange = onDateChange,
                            startDateText = tempStartDate,
                            endDateText = tempEndDate
                        )
                    }
                    // The dialog hands the picked bounds over as millisecond text.
                    ShowDateRangePickerDialog(
                        dateRangePickerState = dateRangePickerState,
                        show = showCustomDatePickerDialog.value,
                        onDateRangeSelected = { start, end -> onRange(start.toLong(), end.toLong()) },
                        onDismiss = { showCustomDatePickerDialog.value = false }
                    )
                }
            }
        }
    }
}

/**
 * An outlined button with an accent border that shows the chosen date text and a down-arrow icon.
 * The caller's onClick does all the work, and here both buttons just open the same range dialog.
 */
@Composable
fun DatePickerButton(
    label: String,
    selectedDate: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.heightIn(min = 35.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = NewAppColors.white
        ),
        border = BorderStroke(
            width = 0.6.dp,
            color = NewAppColors.accent
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty selectedDate shows the label in the disabled colour instead. For example,
            // "" shows a dimmed "Start Date", and any other text shows in the body colour.
            ScaledText(
                text = selectedDate.ifEmpty { label },
                fontSize = 12.sp,
                color = if (selectedDate.isEmpty()) NewAppColors.disabled else NewAppColors.textBody
            )
            Spacer(modifier = Modifier.width(8.dp))
            iconComponent(
                icon = R.drawable.arrow_down_1506,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

// DateFilterOption.toTimeFrame() is in DateFilterOption.kt (the reports use it too).
