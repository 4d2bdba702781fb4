/*
 * Shows the current month in the header and fills the day list from dashboardStats of the shared
 * DashboardViewModel, through an UpcomingDashboardHandler in mode 0.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.upcoming

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentUpcomingDashboardBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class UpcomingDashboard : Hilt_UpcomingDashboard<FragmentUpcomingDashboardBinding, DashboardViewModel>(FragmentUpcomingDashboardBinding::inflate){

    override fun onBeforeViewCreated() {
        // Uppercasing with Locale.ENGLISH keeps the case rules the same whatever the device locale
        // is.
        binding.upcomingMonthText.text = formatDate("MMM yyyy", currentDate)?.uppercase(Locale.ENGLISH)
    }

    /**
     * activityViewModels shares one DashboardViewModel with the host activity, so stats loaded
     * elsewhere in that activity reach this fragment.
     */
    override val viewModel: DashboardViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops the handler from touching the binding after the
        // view is destroyed.
        viewModel.dashboardStats.observe(viewLifecycleOwner , UpcomingDashboardHandler(this, 0) )
    }
}
