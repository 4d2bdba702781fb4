/*
 * Applies loaded dashboard stats to the top-charts lists and then fills in their axis labels. With
 * kind 0, it builds the category and payee adapters, wires each to a TopChartsBarClickHandler, and
 * passes the first entry's amount to DashboardViewModel.computeChartScale. It also passes a new
 * instance of this class, with kind 1 for payees or 2 for categories. Those instances receive the
 * checkpoint list, write the four labels and reset the adapter's maximum so the bars redraw
 * against the computed scale.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toFloatOrZero
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel

// kind 0: dashboard stats loaded, 1: payee chart checkpoints, otherwise: category chart checkpoints
class TopChartsStatsCallback(val dashboard: TopChartsDashboard, val kind: Int) :
	(Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				(p1 as DashboardStats?)?.topCharts?.let { topCharts ->
					topCharts.topSpentCategories.let { categories ->
						if (categories.isEmpty()) {
							// The empty state appears only while the categories tab is checked;
							// then both charts are hidden.
							if (dashboard.binding.rbCategories.isChecked) {
								dashboard.binding.layoutEmpty.show()
								dashboard.binding.layoutCategoryChart.hide()
								dashboard.binding.layoutPayeeChart.hide()
							}
						} else {
							dashboard.binding.layoutEmpty.hide()
							dashboard.categoryAdapter = AdapterTopChartCategory(
								categories,
								categories.first().amountSpent.toFloatOrZero().toDouble(),
								TopChartsBarClickHandler(dashboard, 1)
							)
							dashboard.binding.rvCategories.adapter = dashboard.categoryAdapter
							dashboard.viewModel.run {
								val amount = categories.first().amountSpent?.toDouble() ?: 0.0
								DashboardViewModel.computeChartScale(TopChartsStatsCallback(dashboard, 2), amount)
							}
						}
					}
					topCharts.topSpentPayees.let { payees ->
						if (payees.isEmpty()) {
							if (dashboard.binding.rbPayees.isChecked) {
								dashboard.binding.layoutEmpty.show()
							}
						} else {
							// This keeps the empty state visible when the categories tab shows an
							// empty list. For example, with no categories, five payees and the
							// categories tab checked, layoutEmpty stays shown.
							if (!dashboard.binding.rbCategories.isChecked || topCharts.topSpentCategories.isNotEmpty()) {
								dashboard.binding.layoutEmpty.hide()
							}
							dashboard.payeeAdapter = AdapterTopChartPayees(
								payees,
								payees.first().amountSpent.toFloatOrZero().toDouble(),
								TopChartsBarClickHandler(dashboard, 0)
							)
							dashboard.binding.rvPayees.adapter = dashboard.payeeAdapter
							dashboard.viewModel.run {
								val amount = payees.first().amountSpent?.toDouble() ?: 0.0
								DashboardViewModel.computeChartScale(TopChartsStatsCallback(dashboard, 1), amount)
							}
						}
					}
				}
			}
			1 -> {
				// p1 must be a list of at least four numbers; toInt truncates each label, so
				// 1250.9 prints as 1250.
				dashboard.binding.tvPayeeCheckpoint1.text = ((p1 as List<*>)[0] as Number).toInt().toString()
				dashboard.binding.tvPayeeCheckpoint2.text = ((p1 as List<*>)[1] as Number).toInt().toString()
				dashboard.binding.tvPayeeCheckpoint3.text = ((p1 as List<*>)[2] as Number).toInt().toString()
				dashboard.binding.tvPayeeCheckpoint4.text = ((p1 as List<*>)[3] as Number).toInt().toString()
				dashboard.payeeAdapter?.apply {
					// The last checkpoint replaces the first payee's amount as the bar maximum,
					// and notifyDataSetChanged rebinds every row against it; with no adapter, only
					// the labels change.
					maxAmount = ((p1 as List<*>)[3] as Number).toDouble()
					notifyDataSetChanged()
				}
			}
			else -> {
				dashboard.binding.tvCategoryCheckpoint1.text = ((p1 as List<*>)[0] as Number).toInt().toString()
				dashboard.binding.tvCategoryCheckpoint2.text = ((p1 as List<*>)[1] as Number).toInt().toString()
				dashboard.binding.tvCategoryCheckpoint3.text = ((p1 as List<*>)[2] as Number).toInt().toString()
				dashboard.binding.tvCategoryCheckpoint4.text = ((p1 as List<*>)[3] as Number).toInt().toString()
				dashboard.categoryAdapter?.apply {
					maxAmount = ((p1 as List<*>)[3] as Number).toDouble()
					notifyDataSetChanged()
				}
			}
		}
	}
}
