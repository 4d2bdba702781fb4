package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentGroupChartBinding
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.resolveLocale
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import java.util.Locale

/**
 * Pie chart of all category groups, one slice per group, taken from dashboardStats.
 */
class GroupChartFragment : BaseFragment<FragmentGroupChartBinding, DashboardViewModel>(
    FragmentGroupChartBinding::inflate
) {

    override val viewModel by activityViewModels<DashboardViewModel>()

    lateinit var colors: IntArray
    lateinit var pieInfo: IPieInfo

    override fun onBeforeViewCreated() {


        // Uppercased with English rules whatever locale formatted the month, so letters are not
        // case-mapped per locale.
        binding.monthText.text = (formatDate("MMM yyyy", resolveLocale()))?.uppercase(Locale.ENGLISH)


    }


    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.dashboardStats.observe(viewLifecycleOwner) {
            it?.allocations?.categoryGroups?.let { categories ->


                val gradients = ChartUtils().generateGradients(
                    categories.map { data ->
                        data.total_amount
                    }

                    , colorList)

                val pieInfoList = ArrayList<IPieInfo>()
                val pieColorList = ArrayList<Int>()
                categories.forEachIndexed { index, data ->
                    pieInfoList.add(
                        GroupChartPieChart(
                            ArrayList(
                                listOf(
                                    data.total_amount
                                )
                            ), this
                        )
                    )
                    // A group with no gradient at its index gets no color, so colors can be
                    // shorter than the slice list.
                    gradients.getOrNull(index)?.let { gradient ->
                        pieColorList.add(ChartUtils().getLinearGradientColor(binding.chartView, gradient))
                    }
                }
                // colors is set only after dashboardStats emits groups.
                colors = pieColorList.toIntArray()
                binding.chartView.setChartsData(
                    pieInfoList, colors
                )


            }
        }
    }


}
