/*
 * Bundles a category list with the CategorySpendsFragment that draws it, on top of
 * ChartUtils.PieChart.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils

class CategorySpendsPieChart(
    val items: List<*>,
    val fragment: CategorySpendsFragment
) : ChartUtils.PieChart()
