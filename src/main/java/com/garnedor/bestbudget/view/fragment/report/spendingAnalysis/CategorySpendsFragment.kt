/*
 * Shows the categories of one spending group, driven by each emission of spendingCategoryState
 * from the ReportViewModel shared with the activity. A non-empty category list fills the totals,
 * the group name, a colored list and a pie chart, and sets the previous and next arrows from the
 * selected group's place. An empty list shows the no-data layout instead. pieColors is generated
 * before the adapter and the pie slices read it by index, so category i has the same color in
 * both.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoriesReport
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model.SpendingCategoryDomain
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters.AdapterCategorySpendReport
import com.garnedor.bestbudget.utils.chartsUtils.ColorUtils
import com.garnedor.bestbudget.core.ui.components.UiCallbacks
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import android.view.View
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
import androidx.lifecycle.asLiveData
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentCategorySpendsBinding
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategorySpendsFragment :
    Hilt_CategorySpendsFragment<FragmentCategorySpendsBinding, ReportViewModel>(FragmentCategorySpendsBinding::inflate) {

    /**
     * Scoped to the activity, so this screen reads the group data that
     * SpendingAnalysisFragment.openGroup puts into the same view model.
     */
    override val viewModel: ReportViewModel by activityViewModels()

    //currentChart's items
    var pieInfo: IPieInfo? = null
    /**
     * Assigned only in the non-empty branch of showCategories; reading it before the first
     * non-empty emission throws UninitializedPropertyAccessException.
     */
    lateinit var pieColors: IntArray

    override fun onBeforeViewCreated() {}

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner delivers values only while the view is active and
        // drops the observer when the view is destroyed.
        viewModel.spendingCategoryState.asLiveData().observe(viewLifecycleOwner) { showCategories(it) }
    }

    override fun onViewBound() {
        // All five buttons share one listener class; the second argument tells which button was
        // tapped.
        binding.backIcon.setOnClickListener(CategorySpendsClickListener(this, 0))
        binding.currentImage.setOnClickListener(CategorySpendsClickListener(this, 1))
        binding.nextImage.setOnClickListener(CategorySpendsClickListener(this, 2))
        binding.previousImage.setOnClickListener(CategorySpendsClickListener(this, 3))
        binding.menuIcon.setOnClickListener(CategorySpendsClickListener(this, 4))
    }

    fun showCategories(domain: SpendingCategoryDomain) {
        // The filter icon shows whether the report request is still in its reset state.
        if (viewModel.reportsRequest.isRequestReset()) {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_off)
        } else {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_on)
        }
        binding.averageSpentText.text =
            buildColoredAmount(domain.avgSpending, requireContext(), 0, 0, 0, false, 30)
        binding.totalSpentText.text =
            buildColoredAmount(domain.totalSpending, requireContext(), 0, 0, 0, false, 30)
        // The cast checks only that this is a List; each element's type is checked when it is read
        // as CategoriesReport.
        @Suppress("UNCHECKED_CAST")
        val categories = domain.categories as List<CategoriesReport>
        if (categories.isNotEmpty()) {
            hide(binding.noDataLayout)
            show(binding.pieChartView)
            hide(binding.noDataText)
            show(binding.contentLayout)
            // The first group, at position 0, has no previous group, so its arrow is removed from
            // the layout.
            binding.previousImage.visibility =
                if (viewModel.selectedGroupPosition == 0) View.GONE else View.VISIBLE
            binding.timeFrameText.text = viewModel.reportsRequest.getTimeFrame()
            // Taken from the state's current value, not from domain, and a null becomes 0 at
            // generateColors; slices index pieColors by category position, so this must be at
            // least categories.size.
            val count = viewModel.spendingCategoryState.value?.categories?.size
            var isLastGroup = true
            try {
                // With groups g1, g2 and g3 and g3 selected, lastGroupId equals selectedGroupId
                // and the next arrow is hidden. With g1 selected it is shown. A null report gives
                // a null id.
                val lastGroupId = viewModel.spendAnalysis.value?.categoryGroupReport?.last()?.id
                isLastGroup = lastGroupId == viewModel.selectedGroupId
            } catch (e: Exception) {
                // An empty group report keeps the next button hidden
            }
            binding.nextImage.visibility = if (!isLastGroup) View.VISIBLE else View.GONE
            binding.groupNameText.text = domain.groupName
            // One color per category, in list order.
            pieColors = ColorUtils.generateColors(toIntOrZero(count))
            binding.categoryList.adapter = AdapterCategorySpendReport(categories, pieColors)
            // The chart carries this fragment so that slice code can reach pieColors through
            // pie.fragment.
            val pie = CategorySpendsPieChart(categories, this)
            for ((index, report) in categories.withIndex()) {
                val name = report.name
                // A missing percent becomes a zero-sized slice rather than failing.
                val percent = toDoubleOrZero(report.percent?.toDouble())
                pie.config.a(SimplePieInfo(percent, pie.fragment.pieColors[index], name))
            }
            pie.config.q = UiCallbacks.PieSelectionListener(pie.fragment, 13)
            pie.config.l = false
            pie.config.z = false
            pie.config.m = 0.0f
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
        } else {
            // Empty category list: the chart and content are hidden and the no-data views are
            // shown.
            show(binding.noDataLayout)
            hide(binding.contentLayout)
            hide(binding.pieChartView)
            show(binding.noDataText)
        }
    }
}
