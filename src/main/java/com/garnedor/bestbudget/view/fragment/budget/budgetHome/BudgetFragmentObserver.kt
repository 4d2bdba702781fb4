/*
 * Reacts to values observed by the budget home screen with one function-type class that branches
 * on the kind it is built with. Kind 1 takes a CategoryGroupRes and fills the overview's budget,
 * spent and previous-month amounts. Kind 0 takes the MonthModel picked in the calendar dialog and
 * turns it into selectedDate and selectedDateLiveData before reloading the groups. Any other kind
 * takes a Date and updates the Today button, the footer, the month selection flags and the
 * overview month labels. Kind 1 and the default branch finish by calling updateCalendar.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.MonthModel
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.formatDateShort
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.utils.extensions.toAmount
import java.util.Calendar
import java.util.Date

class BudgetFragmentObserver(val fragment: BudgetFragment, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                (value as CategoryGroupRes?)?.let {
                    it.openCategory.size
                    // If current or its total is null, the label's text is set to null.
                    fragment.binding.overviewBinding.currentBudgetAmount.text =
                        it.current?.totalBudget?.formatCurrency(fragment.attachedContext)
                    fragment.binding.overviewBinding.currentSpentAmount.text =
                        it.current?.totalSpent?.formatCurrency(fragment.attachedContext)
                    val previousMonthStats = it.previousMonthStats
                    fragment.binding.overviewBinding.previousAllocatedAmount.text =
                        previousMonthStats.allocated.toAmount().formatCurrency(fragment.attachedContext)
                    fragment.binding.overviewBinding.previousSpentAmount.text =
                        previousMonthStats.totalSpentOverview.formatCurrency(
                            fragment.attachedContext, textColor = R.color.kelly_green)
                    fragment.updateCalendar()
                }
            }
            0 -> {
                // Resetting the index to zero lets the date branch mark the picked month as
                // selected, because that branch only selects months when the index is zero.
                fragment.viewModel.currentMonthIndex = 0
                // The label is the month name, a space, then pickerYear. It must fit the
                // "MMM yyyy" pattern parsed below.
                val formatMonthYear = "${(value as MonthModel).monthName} ${fragment.viewModel.pickerYear}"
                fragment.binding.footerText.text = formatMonthYear
                // When parsing yields null, selectedDate is left as it was, but the dialog is
                // still dismissed and the groups still reloaded.
                parseDate(formatMonthYear, "MMM yyyy")?.let {
                    fragment.viewModel.selectedDate = it
                    fragment.viewModel.selectedDateLiveData.postValue(it)
                }
                fragment.calendarDialog.dismiss()
                fragment.viewModel.getCategoryGroupByDate()
            }
            else -> {
                val date = value as Date?
                // The selected date counts as current when it falls in this calendar month
                val isCurrentDate = if (date == null) {
                    false
                } else {
                    // Only year and month are compared, so any day within the current month hides
                    // the Today button, while the same month of another year shows it.
                    formatDate("yyyy-MM", Calendar.getInstance().time) == formatDate("yyyy-MM", date)
                }
                if (isCurrentDate) fragment.binding.btnToday.hideView() else fragment.binding.btnToday.showView()
                fragment.binding.footerText.text =
                    date?.let { formatDate("MMM yyyy", it) }
                val stringCurrentDate = date?.let { formatDate("MMM yyyy", it) } ?: ""
                fragment.binding.footerText.text = stringCurrentDate
                val months = fragment.viewModel.months
                for (month in months) {
                    // The month is matched by the first three characters of the formatted label.
                    // For example, "Mar" taken from the "MMM yyyy" text selects a month named
                    // "March". With a null date or a non-zero index, every month is deselected.
                    val shouldSelect = stringCurrentDate.isNotEmpty() &&
                            month.monthName!!.contains(stringCurrentDate.take(3)) &&
                            fragment.viewModel.currentMonthIndex == 0
                    month.isSelected = shouldSelect
                }
                // The updated list is written back through the months property.
                fragment.viewModel.months = months
                val monthLabel = date?.let { formatDate("MMM", it) }
                // Both current-month labels get the full "MMM" form; the previous-month labels
                // below use formatDateShort.
                fragment.binding.overviewBinding.currentBudgetMonth.text = monthLabel
                fragment.binding.overviewBinding.currentSpentMonth.text = monthLabel
                val shortMonth = date?.let { formatDateShort("MMM", it) }
                fragment.binding.overviewBinding.previousAllocatedMonth.text = shortMonth
                fragment.binding.overviewBinding.previousSpentMonth.text = shortMonth
                fragment.updateCalendar()
            }
        }

    }

}
