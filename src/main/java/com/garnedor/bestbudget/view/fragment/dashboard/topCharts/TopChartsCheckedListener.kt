/*
 * Handles radio-group changes for three screens, chosen by kind: the top-charts dashboard's
 * category/payee switch, the report's spending-analysis/income-vs-expense tabs, and the
 * transaction filter's time-frame options. Each branch casts host to the fragment it expects, so
 * kind and host must match or the cast throws. The dashboard branch only toggles views and reads
 * stats already held in the view model. The report branch posts the new screen class and asks the
 * view model to reset filters and reload. The filter branch writes the chosen time frame into the
 * view model's pending filter request.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import android.graphics.Typeface
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.dateUtils.TimeFrame
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.report.ReportFragment
import com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.IncomeVsExpenseFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter

// kind 0: top charts category/payee tabs, 1: report tabs, otherwise: transaction filter time frames
class TopChartsCheckedListener(val host: Fragment, val kind: Int) :
	RadioGroup.OnCheckedChangeListener {
	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		when (kind) {
			0 -> {
				val dashboard = host as TopChartsDashboard
				// Any id other than rbCategories, including -1 from a cleared group, goes to the
				// payee branch.
				if (checkedId == dashboard.binding.rbCategories.id) {
					dashboard.binding.layoutCategoryChart.visibility = View.VISIBLE
					dashboard.binding.layoutPayeeChart.visibility = View.GONE
					dashboard.binding.tvChartTitle.text = dashboard.getString(R.string.spent_categories)
					setDrawable(
						dashboard.binding.tvChartTitle,
						R.drawable.ic_categories,
						null,
						LayoutDirection.LEFT,
						12
					)
					dashboard.binding.rvPayees.hide()
					dashboard.binding.rbCategories.setTypeface(null, Typeface.BOLD)
					dashboard.binding.rbPayees.setTypeface(null, Typeface.NORMAL)
					dashboard.binding.rbPayees.setTextColor(dashboard.mContext.getColor(R.color.xamarinGray))
					dashboard.binding.rbCategories.setTextColor(dashboard.mContext.getColor(R.color.black))
					dashboard.binding.rvCategories.show()
					// This reads the stats already held in the view model and starts no load; null
					// stats and an empty list both show the shared empty layout in place of the
					// chart.
					val topCharts =
						dashboard.viewModel.dashboardStats.value?.topCharts?.topSpentCategories
					if (topCharts.isNullOrEmpty()) {
						dashboard.binding.layoutCategoryChart.hide()
						dashboard.binding.layoutEmpty.show()
					} else {
						dashboard.binding.layoutCategoryChart.show()
						dashboard.binding.layoutEmpty.hide()
					}
				} else {
					// This sets the same views as the category branch with the roles swapped, so a
					// view added to one branch needs its counterpart here.
					dashboard.binding.layoutCategoryChart.visibility = View.GONE
					dashboard.binding.layoutPayeeChart.visibility = View.VISIBLE
					dashboard.binding.tvChartTitle.text = dashboard.getString(R.string.spent_payees)
					setDrawable(
						dashboard.binding.tvChartTitle,
						R.drawable.ic_payees,
						null,
						LayoutDirection.LEFT,
						12
					)
					dashboard.binding.rbCategories.setTextColor(dashboard.mContext.getColor(R.color.xamarinGray))
					dashboard.binding.rbPayees.setTextColor(dashboard.mContext.getColor(R.color.black))
					dashboard.binding.rvPayees.show()
					dashboard.binding.rvCategories.hide()
					dashboard.binding.rbPayees.setTypeface(null, Typeface.BOLD)
					dashboard.binding.rbCategories.setTypeface(null, Typeface.NORMAL)
					val topCharts =
						dashboard.viewModel.dashboardStats.value?.topCharts?.topSpentPayees
					if (topCharts.isNullOrEmpty()) {
						dashboard.binding.layoutPayeeChart.hide()
						dashboard.binding.layoutEmpty.show()
					} else {
						dashboard.binding.layoutPayeeChart.show()
						dashboard.binding.layoutEmpty.hide()
					}
				}
			}
			1 -> {
				val host = host as ReportFragment
				if (checkedId == host.binding.rbSpendingAnalysis.id) {
					host.binding.rbSpendingAnalysis.typeface = Typeface.DEFAULT_BOLD
					host.binding.rbIncomeVsExpense.typeface = Typeface.DEFAULT
					// postValue delivers to observers later on the main thread, so observers see
					// the screen switch after this method returns, while resetFilters and the load
					// call below run at once.
					host.viewModel.currentScreen.postValue(SpendingAnalysisFragment::class.java)
					host.viewModel.resetFilters()
					host.viewModel.loadSpendingAnalysis()
				} else if (checkedId == host.binding.rbIncomeVsExpense.id) {
					host.binding.rbIncomeVsExpense.typeface = Typeface.DEFAULT_BOLD
					host.binding.rbSpendingAnalysis.typeface = Typeface.DEFAULT
					host.viewModel.currentScreen.postValue(IncomeVsExpenseFragment::class.java)
					host.viewModel.resetFilters()
					host.viewModel.loadIncomeVsExpense()
				}
			}
			else -> {
				val host = host as TransactionFilter
				// The custom-range option only marks both date fields as selected; none of the
				// time-frame branches below matches it.
				if (checkedId == host.binding.rbCustomRange.id) {
					host.binding.tvStartDate.isSelected = true
					host.binding.tvEndDate.isSelected = true
				} else {
					host.binding.tvStartDate.isSelected = false
					host.binding.tvEndDate.isSelected = false
				}
				if (checkedId == host.binding.rbAllDates.id) {
					// filterRequest may be null, in which case the safe call skips the update and
					// the choice is not recorded.
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.ALL_DATE)
				} else if (checkedId == host.binding.rbCurrentMonth.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.CURRENT_MONTH)
				} else if (checkedId == host.binding.rbLastMonth.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.LAST_MONTH)
				} else if (checkedId == host.binding.rbLastThreeMonths.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.LAST_THREE_MONTHS)
				} else if (checkedId == host.binding.rbLastSixMonths.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.LAST_SIX_MONTHS)
				} else if (checkedId == host.binding.rbLastYear.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.LAST_YEAR)
				} else if (checkedId == host.binding.rbYearToDate.id) {
					host.viewModel.filterRequest?.setTimeFrame(TimeFrame.YTD)
				}
			}
		}
	}
}
