package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense

import android.graphics.Color
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.utils.chartsUtils.ChartLabelFormatter
import com.garnedor.bestbudget.utils.chartsUtils.CompactValueFormatter
import com.garnedor.bestbudget.utils.chartsUtils.ChartValueSelectedListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.utils.Utils
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount
import com.garnedor.bestbudget.utils.extensions.formatFloatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import android.util.Log
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.databinding.FragmentIncomeVsExpenseBinding
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IncomeVsExpenseFragment :
    Hilt_IncomeVsExpenseFragment<FragmentIncomeVsExpenseBinding, ReportViewModel>(
        FragmentIncomeVsExpenseBinding::inflate,
    ), ChartUtils.OnChartValueSelectedWithLabelListener {

    /**
     * Scoped to the activity, so this fragment and the spending analysis screen share one
     * ReportViewModel and its currentScreen.
     */
    override val viewModel: ReportViewModel by activityViewModels()

    override fun onBeforeViewCreated() {
        binding.dateText.text = formatDate("MMM yyyy", currentDate())
    }



    override fun onViewBound() {
        // The second argument selects the branch in FragmentClickListener: 0 for the filter,
        // anything else for spending analysis.
        binding.refreshButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.spendingButton.setOnClickListener(FragmentClickListener(this, 1))
        // Pulling the list down reloads the report and stops the spinner.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadIncomeVsExpense { binding.swipeRefresh.isRefreshing = false } }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.incomeVsExpense.observe(viewLifecycleOwner) { UiLambda(this, 20).invoke(it) }
    }


    override fun onNothingSelected() {
        // When the chart selection is cleared, the totals fall back to the last record. A null or
        // empty list leaves the current texts unchanged.
        val data = viewModel.incomeVsExpense.value?.lastOrNull()
        data?.let {
            binding.assetsText.text = it.assets.formatCurrency(requireContext())
            binding.liabilitiesText.text = it.liabilities.formatCurrency(requireContext())
            binding.netWorthText.text = it.netWorth.formatCurrency(requireContext())
            binding.dateText.text = formatDate("MMM yy", currentDate())
        }
    }

    /**
     * Called by the chart when a point is picked. A null record changes nothing.
     */
    override fun onValueSelected(data: FinancialRecord?) {
        // Any exception while formatting is printed and swallowed, so a bad record cannot crash
        // the chart callback. Fields set before the failure keep their new values.
        try {
            data?.let {
                binding.assetsText.text = it.assets.formatCurrency(requireContext())
                binding.liabilitiesText.text = it.liabilities.formatCurrency(requireContext())
                binding.netWorthText.text = it.netWorth.formatCurrency(requireContext())
                // The record date is expected as "MMM-yy". For example, "Mar-24" shows as "Mar
                // 24". If it cannot be parsed, the text becomes null.
                binding.dateText.text = it.date?.parseDate("MMM-yy")?.let { date -> formatDate("MMM yy", date) }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onDestroy() {
        Log.d("TIMBER LOG", "INCOME VS EXPENSE DESTROYED")
        super.onDestroy()
    }

    /** Shows the months' records (UiLambda 20): assets and liabilities bars with the net-worth line, the latest month's figures and the list. */
    fun showRecords(records: ArrayList<FinancialRecord>?) {
        if (viewModel.hasCustomFilter) {
            binding.filterIcon.setImageResource(R.drawable.ic_filter)
        } else {
            binding.filterIcon.setImageResource(R.drawable.ic_calendar)
        }
        // Null or empty records hide the chart and set the three summary values to zero.
        if (records == null || records.isEmpty()) {
            hide(binding.chartContainer)
            hide(binding.combinedChart)
            show(binding.placeholderLayout)
            show(binding.emptyLayout)
            binding.assetsText.text = formatFloatAmount(0.0f, requireContext())
            binding.liabilitiesText.text = formatFloatAmount(0.0f, requireContext())
            binding.netWorthText.text = formatFloatAmount(0.0f, requireContext())
        } else {
            show(binding.chartContainer)
            show(binding.combinedChart)
            hide(binding.placeholderLayout)
            hide(binding.emptyLayout)
            val chart = binding.combinedChart
            val bars = ArrayList<BarEntry>()
            val barB = ArrayList<BarEntry>()
            val line = ArrayList<Entry>()
            val labels = ArrayList<String>()
            for (i in records.indices) {
                val v = records[i]
                bars.add(BarEntry(i.toFloat(), v.assets.toFloat()))
                barB.add(BarEntry(i.toFloat(), v.liabilities.toFloat()))
                // Net worth points sit at i + 0.5. That is the centre of record i's group
                // once the grouping loop below puts its bars between i and i + 1. Changing
                // the 0.2 gaps, or the 0.3 bar width set below, moves the bars away from these
                // points.
                line.add(Entry(i + 0.5f, v.netWorth.toFloat()))
                labels.add(v.date ?: "")
            }
            val ds1 = BarDataSet(bars, "Assets")
            ds1.setColor(chart.context.getColor(R.color.assets_bar))
            val ds2 = BarDataSet(barB, "Liabilities")
            ds2.setColor(chart.context.getColor(R.color.red))
            val barData = BarData(ds1, ds2)
            // The grouping loop reads this value back as the bar width, so it also sets
            // the group span: 2 * 0.3 + 0.4 = 1.0.
            barData.barWidth = 0.3f
            val netSet = LineDataSet(line, "Net Worth").apply {
                setDrawVerticalHighlightIndicator(true)
                setDrawHorizontalHighlightIndicator(true)
                setHighlightLineWidth(Utils.convertDpToPixel(0.5f))
                lineWidth = Utils.convertDpToPixel(2.0f)
                mode = LineDataSet.Mode.LINEAR
                circleColors = arrayListOf(Color.rgb(140, 234, 255))
                setCircleHoleColor(-1)
                setCircleRadius(Utils.convertDpToPixel(2.5f))
                setCircleHoleRadius(4.0f)
                setCubicIntensity(0.2f)
                setDrawCircles(true)
                setDrawCircleHole(true)
                setColor(chart.context.getColor(R.color.blue_normal))
                val c = chart.context.getColor(R.color.blue_normal)
                setCircleColor(c)
                setCircleRadius(Utils.convertDpToPixel(2.5f))
                circleColors = listOf(chart.context.getColor(R.color.blue_normal))
                setDrawValues(false)
            }
            val combined = CombinedData().apply {
                setData(barData)
                notifyDataChanged()
                setData(LineData(netSet))
                notifyDataChanged()
            }
            chart.setData(combined)
            chart.description.isEnabled = false
            chart.setDrawGridBackground(false)
            chart.xAxis.apply {
                valueFormatter = ChartLabelFormatter(labels)
                setTextColor(chart.context.getColor(R.color.blue_normal))
                position = XAxis.XAxisPosition.BOTTOM
                setGranularity(1.0f)
                setGranularityEnabled(true)
                // This runs before the grouping loop rewrites each entry's x, so it is the
                // last record's index plus one. With five records it is 4 + 1 = 5, the
                // right edge of the last group of width 1.0.
                val axisMaximum = barB.last().x + 1.0f
                setCenterAxisLabels(true)
                setAxisMaximum(axisMaximum)
            }
            chart.axisLeft.apply {
                valueFormatter = CompactValueFormatter()
                setTextColor(chart.context.getColor(R.color.blue_normal))
            }
            chart.xAxis.setDrawGridLines(false)
            chart.axisRight.isEnabled = false
            chart.legend.isEnabled = false
            chart.axisRight.setDrawLabels(false)
            // Each group is one unit wide, so at most five records show at once and the
            // rest scroll.
            chart.setVisibleXRangeMaximum(5.0f)
            chart.setMaxVisibleValueCount(2)
            chart.setExtraBottomOffset(6.0f)
            chart.setOnChartValueSelectedListener(
                ChartValueSelectedListener(this, records),
            )
            // Grouping needs at least two bar sets. The assets and liabilities sets built
            // above meet this.
            if (barData.dataSets.size <= 1) {
                throw RuntimeException(
                    "BarData needs to hold at least 2 BarDataSets to allow grouping.",
                )
            }
            // Place the bars of each record side by side within its group
            val width = barData.barWidth
            val groupCount = barData.maxEntryCountSet.entryCount
            val bs = width / 2.0f
            val setsSz = barData.dataSets.size.toFloat()
            // Each record's group spans (width + 0.0) * sets + 0.4. With width = 0.3 and two sets
            // that is 0.3 * 2 + 0.4 = 1.0, so group k covers x from k to k + 1.
            val groupSpace = (width + 0.0f) * setsSz + 0.4f
            var start = 0.0f
            for (index in 0 until groupCount) {
                // The first bar starts 0.2 into the group. Each set then advances half a
                // bar, places its entry there, and advances another half. For group 2 with
                // width = 0.3 that gives 2.2 + 0.15 = 2.35 for assets and 2.35 + 0.3 = 2.65
                // for liabilities, leaving barX at 2.8.
                var barX = start + 0.2f
                for (set in barData.dataSets) {
                    barX = barX + 0.0f + bs
                    if (index < set.entryCount) {
                        val entry = set.getEntryForIndex(index)
                        if (entry != null) entry.x = barX
                    }
                    barX += bs + 0.0f
                }
                // The trailing 0.2 closes the group at 3.0 in that example. Any float
                // difference from groupSpace is added back, so the next group starts
                // exactly one span later and the groups do not creep along the axis.
                var end = barX + 0.2f
                val expectSz = groupSpace - (end - start)
                if (expectSz > 0.0f || expectSz < 0.0f) end += expectSz
                start = end
            }
            barData.notifyDataChanged()
            // Scroll to the last record, deferred until the view port has a size
            val targetIndex = records.lastIndex.toFloat()
            val vp = chart.viewPortHandler
            val trans = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val job = MoveViewJob.getInstance(vp, targetIndex, 0f, trans, chart)
            val vpBefore = chart.viewPortHandler
            if (vpBefore.contentHeight() > 0.0f && vpBefore.contentWidth() > 0.0f) {
                chart.post(job)
            } else {
                chart.addViewportJob(job)
            }
            barData.notifyDataChanged()
            chart.invalidate()
            // The summary figures come from the last record in the list, the same index
            // the chart scrolls to.
            val latest = records.last()
            binding.assetsText.text = formatDoubleAmount(latest.assets, requireContext())
            binding.liabilitiesText.text = formatDoubleAmount(latest.liabilities, requireContext())
            binding.netWorthText.text =
                buildColoredAmount(latest.netWorth, requireContext(), R.color.dark_blue, R.color.net_worth_negative, 0, true, 8)
            show(binding.summaryContent)
            show(binding.itemsList)
            hide(binding.emptyLayout)
            binding.filterIcon.isEnabled = true
            binding.filterIcon.alpha = 1.0f
            binding.itemsList.adapter = AdapterIncomeVsExpense(records)
            Log.d("TIMBER SIZE", records.size.toString())
        }
    }
}
