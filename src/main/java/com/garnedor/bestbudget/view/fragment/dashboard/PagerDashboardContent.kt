/*
 * Supplies the dashboard's content pages to a ViewPager2 as fragments tied to the
 * DashboardFragment's lifecycle. The page count comes from the list passed in, but createFragment
 * picks the page type by index alone, so the list must have at most four entries, ordered to
 * match.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.AllocationsDashboard
import com.garnedor.bestbudget.view.fragment.dashboard.summary.SummaryDashboard
import com.garnedor.bestbudget.view.fragment.dashboard.topCharts.TopChartsDashboard
import com.garnedor.bestbudget.view.fragment.dashboard.upcoming.UpcomingDashboard

class PagerDashboardContent(private val items : List<DashboardAction>, fragment: DashboardFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): BaseFragment<*, *> {

        return when (position) {
            0 -> AllocationsDashboard()
            1 -> SummaryDashboard()
            2 -> TopChartsDashboard()
            3 -> UpcomingDashboard()
            else -> {
                // Any position outside 0..3, such as a fifth list entry, fails here.
                throw IllegalArgumentException("Invalid Fragment Position")
            }
        }

    }

}
