package com.garnedor.bestbudget.utils.chartsUtils

import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartValueSelectedListener(
    private val valueListener: ChartUtils.OnChartValueSelectedWithLabelListener,
    private val records: ArrayList<FinancialRecord>
) : OnChartValueSelectedListener {

    // OnChartValueSelectedListener
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The float from e.x is truncated to an index into records. A null entry or an
        // out-of-range index sends null on instead of throwing.
        val xValueIndex = e?.x?.toInt()
        val selectedRecord = xValueIndex?.let { records.getOrNull(it) }
        valueListener.onValueSelected(selectedRecord)
    }

    override fun onNothingSelected() {
        valueListener.onNothingSelected()
    }
}
