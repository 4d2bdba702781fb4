package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentCategoryChartBinding
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.resolveLocale
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo

/**
 * Pie chart of the categories inside one group, fed by errorMessage3 on the activity-scoped
 * DashboardViewModel.
 */
class CategoryChartFragment : BaseFragment<FragmentCategoryChartBinding, DashboardViewModel>(
    FragmentCategoryChartBinding::inflate
) {

    override val viewModel by activityViewModels<DashboardViewModel>()

    lateinit var colors: IntArray
    lateinit var pieInfo: IPieInfo

    override fun onBeforeViewCreated() {
        binding.monthText.text = (formatDate("MMM yyyy", resolveLocale()))?.uppercase()
        binding.backgroundView.background = getAttachedContext().getDrawable(2131231729)
        binding.backgroundView.background.setTint(Color.parseColor("#899BB6"))
    }

    override fun onViewBound() {
        // Action codes read by ChartNavigationListener: 0 shows the group chart, 1 goes to the
        // next group, 2 to the previous.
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

        // Slices are ordered by total_amount ascending, compared after truncation to Int; null
        // amounts sort first.
        viewModel.errorMessage3.observe(viewLifecycleOwner) { group ->

            group?.categories?.let { categories ->

                val sortedCategories = categories.sortedBy { tx ->
                    tx.total_amount?.toInt()
                }

                // Two or more categories get generated gradients, one category gets a solid
                // highlight, and none gets a single gray slice.
                val gradients = if (categories.size > 1) {
                    ChartUtils().generateGradients(sortedCategories.map { tx ->
                        tx.total_amount
                    }, colorList)
                } else if (categories.size == 1) {
                    listOf(listOf(AppConstant.HIGHLIGHT_COLOR, AppConstant.HIGHLIGHT_COLOR))

                } else {
                    listOf(listOf(AppConstant.BACKGROUND_GRAY, AppConstant.BACKGROUND_GRAY))

                }
                val pieInfoList = ArrayList<IPieInfo>()
                val pieColorList = ArrayList<Int>()
                // Loops over gradients, not categories, so the empty case still adds one slice
                // with a null category amount. Each slice holds [category amount, group total].
                gradients.forEachIndexed { index, gradient ->
                    pieInfoList.add(
                        CategoryChartPieChart(
                            ArrayList(
                                listOf(
                                    sortedCategories.getOrNull(index)?.total_amount,
                                    group.total_amount
                                )
                            ),
                            this
                        )
                    )
                    pieColorList.add(
                        ChartUtils().getLinearGradientColor(
                            binding.chartView,
                            gradient
                        )
                    )
                }
                // colors is set only once a group arrives; reading it earlier throws.
                colors = pieColorList.toIntArray()
                binding.chartView.setChartsData(
                    pieInfoList, colors
                )
            }
        }
    }
}
