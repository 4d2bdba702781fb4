/*
 * Shows the overall spending analysis by category group from the activity-shared ReportViewModel's
 * spendAnalysis. Each emission sets the filter icon, time frame and totals. When there are groups,
 * it fills a pie chart and a colored list, or else it shows the no-data layout. Tapping a group in
 * the list calls openGroup. openGroup puts that group's figures into the view model as a
 * SpendingCategoryDomain and switches the current screen to CategorySpendsFragment.
 * SpendingAnalysisListener serves both pull-to-refresh and pie selection.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroupReport
import com.garnedor.bestbudget.data.model.response.SpendAnalysis
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model.SpendingCategoryDomain
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters.AdapterCategoryGroupReport
import com.garnedor.bestbudget.utils.chartsUtils.ColorUtils
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import timber.log.Timber
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount
import com.garnedor.bestbudget.utils.extensions.formatFloatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentSpendingAnalysisBinding
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpendingAnalysisFragment :
    Hilt_SpendingAnalysisFragment<FragmentSpendingAnalysisBinding, ReportViewModel>(FragmentSpendingAnalysisBinding::inflate) {

    override val viewModel: ReportViewModel by activityViewModels()

    //currentChart's items
    var pieInfo: IPieInfo? = null
    lateinit var pieColors: IntArray

    override fun onBeforeViewCreated() {}

    override fun observeViewModel() {
        super.observeViewModel()
        // A null value is passed on and handled by showAnalysis as no data.
        viewModel.spendAnalysis.observe(viewLifecycleOwner) { showAnalysis(it) }
    }

    override fun onViewBound() {
        // The index tells the shared listener class which header button was tapped.
        binding.menuIcon.setOnClickListener(SpendingAnalysisClickListener(this, 0))
        binding.backIcon.setOnClickListener(SpendingAnalysisClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener(SpendingAnalysisListener(this))
    }

    fun showAnalysis(analysis: SpendAnalysis?) {
        if (viewModel.reportsRequest.isRequestReset()) {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_off)
        } else {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_on)
        }
        // Timber applies this tag to the next log call only, so the request dump below is logged
        // under it.
        Timber.tag("FILTER DATA 3")
        Timber.d(viewModel.reportsRequest.toString())
        binding.timeFrameText.text = viewModel.reportsRequest.getTimeFrame()
        // A missing average becomes 0.0 here, while totalSpent below is passed as it is, null
        // included.
        binding.averageSpentText.text = buildColoredAmount(
            toDoubleOrZero(analysis?.averageSpent),
            requireContext(),
            0,
            0,
            0,
            false,
            30,
        )
        binding.totalSpentText.text =
            buildColoredAmount(analysis?.totalSpent, requireContext(), 0, 0, 0, false, 30)
        // Either a null analysis or an empty group list leads to the no-data layout.
        if (analysis != null && analysis.categoryGroupReport.isNotEmpty()) {
            show(binding.contentLayout)
            hide(binding.noDataLayout)
            hide(binding.noDataText)
            show(binding.pieChartView)
            // Sized by group count, so group i gets pieColors[i] in both the slices and the list.
            // For example, three groups produce three colors.
            pieColors = ColorUtils.generateColors(analysis.categoryGroupReport.size)
            val groups = analysis.categoryGroupReport
            val pie = SpendingAnalysisPieChart(groups, this)
            for ((index, report) in groups.withIndex()) {
                val name = report.name
                // A group without a percent becomes a zero-sized slice.
                val percent = toDoubleOrZero(report.percent?.toDouble())
                pie.config.a(SimplePieInfo(percent, pie.fragment.pieColors[index], name))
            }
            // The same listener class used for pull-to-refresh also receives slice selection.
            pie.config.q = SpendingAnalysisListener(pie.fragment)
            pie.config.z = false
            pie.config.m = 0.0f
            pie.config.l = false
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
            // The list gets the same color array as the pie and calls openGroup with the tapped
            // group and a column value.
            binding.categoryList.adapter =
                AdapterCategoryGroupReport(analysis.categoryGroupReport, pieColors, ::openGroup)
        } else {
            show(binding.noDataLayout)
            hide(binding.contentLayout)
            show(binding.noDataText)
            hide(binding.pieChartView)
        }
    }

    /** Opens the categories of the tapped group. */
    fun openGroup(categoryGroup: CategoryGroupReport, col: Int) {
        // The group is selected first, then its figures are copied into the domain. A missing id
        // or name becomes "", and missing totals become 0.0.
        viewModel.selectGroup(categoryGroup, col)
        viewModel.spendingCategory.value = SpendingCategoryDomain(groupId = categoryGroup.id ?: "", groupName = categoryGroup.name ?: "", totalSpending = toDoubleOrZero(categoryGroup.totalSpent), avgSpending = toDoubleOrZero(categoryGroup.averageSpent), categories = categoryGroup.categories)
        // postValue delivers the screen change on the main thread later, after spendingCategory
        // has already been set synchronously above.
        viewModel.currentScreen.postValue(CategorySpendsFragment::class.java)
    }
}
