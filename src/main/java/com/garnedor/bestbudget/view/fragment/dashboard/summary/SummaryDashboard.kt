/*
 * Summary tab of the dashboard. It takes DashboardViewModel scoped to the host activity, so the
 * instance outlives the fragment and is shared with any fragment that asks for it the same way.
 * Each dashboardStats update is passed to SummaryDashboardCallback, and the current month heading
 * is set before the view is created.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.summary

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.databinding.FragmentSummaryDashboardBinding
import com.garnedor.bestbudget.utils.extensions.currentDateFor
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class SummaryDashboard() : Hilt_SummaryDashboard<FragmentSummaryDashboardBinding, DashboardViewModel>(
    FragmentSummaryDashboardBinding::inflate
) {

    override val viewModel: DashboardViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner ties delivery to the view, so updates stop once the
        // view is destroyed.
        viewModel.dashboardStats.observe(viewLifecycleOwner, SummaryDashboardCallback(this))
    }

    override fun onBeforeViewCreated() {
        // Locale.ENGLISH keeps the uppercasing rules the same whatever the device locale is; if
        // formatDate returns null, the text is set to null.
        binding.currentMonthText.text =
            formatDate("MMM yyyy", this.currentDateFor())?.uppercase(Locale.ENGLISH)
    }
}
