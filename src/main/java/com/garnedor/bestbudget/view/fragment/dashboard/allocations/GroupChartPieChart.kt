/*
 * Pairs the PieChart base with the group fragment, whose colours the slices use.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils

class GroupChartPieChart(list: ArrayList<*>, val fragment: GroupChartFragment) :
    ChartUtils.PieChart() {
}
