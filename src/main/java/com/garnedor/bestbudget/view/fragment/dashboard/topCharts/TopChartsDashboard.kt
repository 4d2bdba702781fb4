/*
 * Hosts the top-charts dashboard and shares the activity-scoped DashboardViewModel with the other
 * dashboard pages. Stats updates go to TopChartsStatsCallback and radio-group changes go to
 * TopChartsCheckedListener. Both receive this fragment, whose public adapters, selected indexes
 * and checked flags they can reach.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentTopChartsDashboardBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class TopChartsDashboard : Hilt_TopChartsDashboard<FragmentTopChartsDashboardBinding, DashboardViewModel>(FragmentTopChartsDashboardBinding::inflate) {
    /**
     * Both indexes start at -1, which no adapter position can be.
     */
    var selectedCategoryIndex = -1
    var selectedPayeeIndex = -1

    var categoryAdapter: AdapterTopChartCategory? = null
    var payeeAdapter: AdapterTopChartPayees? = null

    var isCategoryChecked = false
    var isPayeeChecked = false

    override val viewModel: DashboardViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dashboardStats.observe(viewLifecycleOwner, TopChartsStatsCallback(this, 0))
    }

    override fun onBeforeViewCreated() {
        // Locale.ENGLISH keeps the uppercasing the same whatever the device locale is.
        binding.tvMonthYear.text = formatDate("MMM yyyy", currentDate)?.uppercase(Locale.ENGLISH)
    }

    override fun onViewBound() {
        binding.radioGroup.setOnCheckedChangeListener(TopChartsCheckedListener(this, 0))
        // This runs after the listener is set, so the default selection reaches it.
        binding.defaultRadioButton.performClick()
    }
}
