/*
 * Bundles the group list and SpendingAnalysisFragment into a ChartUtils.PieChart. The list itself
 * is not kept as a property.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils

class SpendingAnalysisPieChart(
    spendAnalysis: ArrayList<*>,
    val fragment: SpendingAnalysisFragment
) : ChartUtils.PieChart()
