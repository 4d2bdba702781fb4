/*
 * Shows how the allocation is split across category groups: the current month, the total
 * allocated, a pie with one slice per group and a list of the groups. It observes dashboardStats,
 * and every value, null included, goes through showAllocations. That method switches between the
 * empty layout and the content layout, and when groups exist it rebuilds the colours, the slices
 * and the list adapter. Choosing a group calls showCategories, which stores the group and its
 * position on the shared view model. It then switches selectedChart to CategoryChartFragment,
 * which reads those fields.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.view.View
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.core.ui.components.UiCallbacks
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.databinding.FragmentGroupChartBinding
import com.garnedor.bestbudget.utils.chartsUtils.ColorUtils
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import java.util.Locale

class GroupChartFragment : BaseFragment<FragmentGroupChartBinding, DashboardViewModel>(
    FragmentGroupChartBinding::inflate
) {

    override val viewModel by activityViewModels<DashboardViewModel>()

    lateinit var pieColors: IntArray
    var pieInfo: IPieInfo? = null

    override fun onBeforeViewCreated() {


        // Locale.ENGLISH makes the uppercasing independent of the device locale.
        binding.monthText.text = (formatDate("MMM yyyy", currentDate()))?.uppercase(Locale.ENGLISH)


    }


    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.dashboardStats.observe(viewLifecycleOwner) { showAllocations(it) }
    }

    fun showAllocations(dash: DashboardStats?) {
                // The == true check treats a null dash, null allocations, null groups and an empty
                // list alike as the empty state.
                if (dash?.allocations?.categoryGroups?.isNotEmpty() == true) {
                    binding.titleText.text = getString(R.string.allocation_break_down)
                    binding.emptyLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    show(binding.amountText)
                } else {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    binding.titleText.text = getString(R.string.click_on_allocate_amount)
                    hide(binding.amountText)
                }
                // The amount is set whenever stats exist, even though the empty state hides it.
                if (dash != null) {
                    binding.amountText.text = buildColoredAmount(
                        dash.allocations?.allocated,
                        requireContext(),
                        0,
                        R.color.status_bar_scrim_dark,
                        0,
                        false,
                        26,
                    )
                    // pieColors is lateinit and is only assigned when dash is non-null. The slice
                    // loop below also needs dash to be non-null, so it never reads the array
                    // unassigned.
                    pieColors =
                        ColorUtils.generateColors(toIntOrZero(dash.allocations?.categoryGroups?.size))
                }
                if (dash != null) {
                    val groups = dash.allocations?.categoryGroups
                    // With an empty list the loop runs zero times, and an empty chart is still
                    // configured.
                    if (groups != null) {
                        val pie = GroupChartPieChart(groups, this)
                        for (i in groups.indices) {
                            val c = groups[i]
                            val n = c.name
                            // A group with no percent gets a slice of zero weight.
                            val pWei = c.percent?.toDouble() ?: 0.0
                            val colors = pie.fragment.pieColors
                            pie.config.a(SimplePieInfo(pWei, colors[i], n))
                        }
                        pie.config.q = UiCallbacks.PieSelectionListener(pie.fragment, 11)
                        pie.config.a = 80
                        pie.config.m = 0.0f
                        pie.config.l = false
                        binding.pieChartView.a = pie.config
                        binding.pieChartView.a()
                        // The adapter gets the same colours as the slices, plus showCategories as
                        // its selection callback.
                        binding.categoryList.adapter =
                            AdapterGroupAllocations(groups, pieColors, ::showCategories)
                    }
                }
    }

    /** Opens the category chart of the group at [position] (a row or a slice of the group pie). */
    fun showCategories(categories: CategoryGroupsAllocations, col: Int) {
        // col must be the group's position in categoryGroups, because the category chart and
        // ChartNavigationListener step forward and back from selectedIndex.
        viewModel.selectedCategoryGroup.postValue(categories)
        // selectedIndex is assigned directly, so it is already current when the posted group and
        // chart change reach their observers.
        viewModel.selectedIndex = col
        viewModel.selectedChart.postValue(CategoryChartFragment::class.java)
    }
}
