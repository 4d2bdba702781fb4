/*
 * Shows the breakdown of one category group: the current month, the group's allocated amount, a
 * list of its categories and a pie with one slice per category. It observes selectedCategoryGroup
 * on the activity-scoped DashboardViewModel, and each non-null value is redrawn in full by
 * showCategories. The three buttons share ChartNavigationListener and differ only by action code.
 * The listener changes selectedCategoryGroup and selectedIndex, so the observer fires again and
 * redraws the chart. selectedIndex must equal the shown group's position in dashboardStats'
 * categoryGroups, or the divider and indicator will be wrong.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.core.ui.components.UiCallbacks
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.databinding.FragmentCategoryChartBinding
import com.garnedor.bestbudget.utils.chartsUtils.ColorUtils
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import com.razerdp.widget.animatedpieview.data.SimplePieInfo

/**
 * Pie chart of the categories inside one group, fed by selectedCategoryGroup on the activity-scoped
 * DashboardViewModel.
 */
class CategoryChartFragment : BaseFragment<FragmentCategoryChartBinding, DashboardViewModel>(
    FragmentCategoryChartBinding::inflate
) {

    override val viewModel by activityViewModels<DashboardViewModel>()

    lateinit var pieColors: IntArray
    var pieInfo: IPieInfo? = null

    override fun onBeforeViewCreated() {
        binding.monthText.text = (formatDate("MMM yyyy", currentDate()))?.uppercase()
        binding.backgroundView.background = attachedContext.getDrawable(R.drawable.bg_chart_card)
        binding.backgroundView.background.setTint(Color.parseColor("#899BB6"))
    }

    override fun onViewBound() {
        // Action 0 returns to the group chart, 1 steps to the next group and 2 falls into the
        // listener's else branch, which steps to the previous group.
        binding.groupChartButton.setOnClickListener(
            ChartNavigationListener(
                this,
                0
            )
        )
        binding.nextButton.setOnClickListener(
            ChartNavigationListener(
                this,
                1
            )
        )
        binding.previousButton.setOnClickListener(
            ChartNavigationListener(
                this,
                2
            )
        )
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // The observer is tied to the view lifecycle, and null values are skipped, so the old
        // chart stays on screen.
        viewModel.selectedCategoryGroup.observe(viewLifecycleOwner) { group -> if (group != null) showCategories(group) }
    }

    fun showCategories(cg: CategoryGroupsAllocations) {
                // The divider is hidden only on the first group.
                binding.selectionDivider.visibility =
                    if (viewModel.selectedIndex == 0) View.GONE else View.VISIBLE
                val endOfFlowIndex =
                    viewModel.dashboardStats.value?.allocations?.categoryGroups?.lastIndex
                // The indicator is hidden only on the last group, for example with four groups
                // when selectedIndex equals lastIndex 3. It stays visible while dashboardStats has
                // no groups loaded.
                binding.selectedGroupIndicator.visibility =
                    if (endOfFlowIndex == null || viewModel.selectedIndex != endOfFlowIndex) View.VISIBLE else View.GONE
                binding.titleText.text = getString(R.string.s_breakdown, cg.name)
                binding.amountText.text =
                    buildColoredAmount(cg.amountAllocated, requireContext(), 0, R.color.blue, 0, false, 26)
                // Colours are sized from the selected group's categories, and the loop below
                // indexes them by position in cg.categories.
                pieColors = ColorUtils.generateColors(
                    toIntOrZero(viewModel.selectedCategoryGroup.value?.categories?.size)
                )
                // The list rows and the slices take their colours from the same array, so row i
                // matches slice i.
                binding.categoryList.adapter = AdapterCategoryStats(cg.categories, pieColors)
                val list = cg.categories
                val pie = CategoryChartPieChart(list, this)
                var i = 0
                while (i < list.size) {
                    val c = list[i]
                    val n = c.name
                    val pct = c.percent
                    // A category with no percent gets a slice of zero weight.
                    val pWei = pct?.toDouble() ?: 0.0
                    // pie.fragment is this fragment, so these are the colours just generated
                    // above.
                    val colors = pie.fragment.pieColors
                    pie.config.a(SimplePieInfo(pWei, colors[i], n))
                    i++
                }
                pie.config.q = UiCallbacks.PieSelectionListener(pie.fragment, 10)
                pie.config.a = 80
                pie.config.m = 0.0f
                pie.config.l = false
                binding.pieChartView.a = pie.config
                binding.pieChartView.a()
    }
}
