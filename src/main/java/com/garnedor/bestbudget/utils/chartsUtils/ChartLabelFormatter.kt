/*
 * Maps a chart's float axis value to a label: the value, truncated, indexes the list, or else
 * prints as its own text.
 */
package com.garnedor.bestbudget.utils.chartsUtils

import com.github.mikephil.charting.formatter.ValueFormatter

class ChartLabelFormatter(private val labels: ArrayList<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }
}
