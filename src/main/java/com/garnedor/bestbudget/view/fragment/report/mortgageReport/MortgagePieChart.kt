/*
 * Pairs the pie slices with the summary fragment, whose pieColors the chart reads back, on top of
 * ChartUtils.PieChart's inherited config.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport

import com.garnedor.bestbudget.data.model.MortgagePie
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils

class MortgagePieChart(
    val items: List<MortgagePie>,
    val summary: MortgageSummary
) : ChartUtils.PieChart() {

}
