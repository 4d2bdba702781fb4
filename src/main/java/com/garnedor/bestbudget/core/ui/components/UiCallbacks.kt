package com.garnedor.bestbudget.core.ui.components

import android.view.View
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.CategoryChartFragment
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartFragment
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener
import com.razerdp.widget.animatedpieview.data.IPieInfo

object UiCallbacks {

    /** A tap on a pie slice: kind 10 on the category pie, 11 on the group pie. */
    class PieSelectionListener(private val fragment: Any, private val kind: Int) : OnPieSelectListener {
        override fun e(info: IPieInfo) {
            when (kind) {
                10 -> {
                    val frag = fragment as CategoryChartFragment
                    // The same slice again hides the details; another slice shows them.
                    val again = frag.pieInfo == info && frag.binding.detailsCard.visibility == View.VISIBLE
                    frag.binding.detailsCard.visibility = if (again) View.GONE else View.VISIBLE
                    frag.pieInfo = info
                }
                else -> {
                    // A group's slice opens its category chart, as its row does.
                    val frag = fragment as GroupChartFragment
                    frag.pieInfo = info
                    val groups = frag.viewModel.dashboardStats.value?.allocations?.categoryGroups ?: return
                    val index = groups.indexOfFirst { it.name == info.c() }
                    if (index >= 0) frag.showCategories(groups[index], index)
                }
            }
        }
    }
}
