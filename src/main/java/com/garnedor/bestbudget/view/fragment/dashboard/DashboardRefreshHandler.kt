/*
 * Serves the dashboard's pull-to-refresh: it reloads the stats and decides whether a pull scrolls
 * the pager's list instead.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class DashboardRefreshHandler(
    private val fragment: DashboardFragment
) : SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {

    override fun canChildScrollUp(swipeRefreshLayout: SwipeRefreshLayout, child: android.view.View?): Boolean {
        // Takes the pager's first child as its list, and -1 asks whether it can still scroll
        // toward the top; a child that is not a RecyclerView yields false, so refresh stays
        // allowed.
        val recyclerView = fragment.binding.fragmentDashboard1.getChildAt(0) as? RecyclerView
        return recyclerView?.canScrollVertically(-1) ?: false
    }

    override fun onRefresh() {
        fragment.viewModel.run {
            viewModelScope.launch {
                getDashboardStats()
            }
        }
        // The spinner is cleared at once, without waiting for the launched load.
        fragment.binding.fragmentDashboardRefresh.isRefreshing = false
    }
}
