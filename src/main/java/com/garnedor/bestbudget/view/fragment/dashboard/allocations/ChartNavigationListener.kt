/*
 * Handles clicks on the category chart's buttons, choosing the branch by the action code fixed at
 * construction. Code 0 switches the dashboard back to the group chart. Code 1 moves to the next
 * group and any other code to the previous one. Moving posts the neighbouring group to
 * selectedCategoryGroup and sets selectedIndex, so the fragment's observer redraws the chart.
 * Every branch hides detailsCard.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.view.View
import com.garnedor.bestbudget.utils.extensions.hideView

class ChartNavigationListener(private val fragment: CategoryChartFragment, private val buttonAction:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonAction) {
            0 -> {
                fragment.viewModel.selectedChart.postValue(GroupChartFragment::class.java)
                hideView(fragment.binding.detailsCard)
            }
            1 -> {
                val categoryGroups =
                    fragment.viewModel.dashboardStats.value?.allocations?.categoryGroups
                // When no groups are loaded the branch still runs, but getOrNull on a null list
                // gives null, so nothing changes.
                if (categoryGroups == null || fragment.viewModel.selectedIndex != categoryGroups.size) {
                    val index = fragment.viewModel.selectedIndex + 1
                    // the last group has no successor
                    val categories = categoryGroups?.getOrNull(index)
                    // The index only advances when a group exists there. For example, with 3
                    // groups and selectedIndex 2, index 3 gives null and the selection stays put.
                    categories?.let { data->
                        fragment.viewModel.selectedCategoryGroup.postValue(data)
                        // postValue delivers later on the main thread, but selectedIndex is set
                        // right away, so showCategories already sees the new index.
                        fragment.viewModel.selectedIndex = index
                    }


                }
                hideView(fragment.binding.detailsCard)

            }
            else -> {


                val size = fragment.viewModel.selectedCategoryGroup.value?.categories?.size
                // There is no step back from the first group.
                if (fragment.viewModel.selectedIndex != 0) {
                    val index = fragment.viewModel.selectedIndex - 1
                    val categories =
                        fragment.viewModel.dashboardStats.value?.allocations?.categoryGroups?.get(
                            index
                        )
                    categories?.let { data->
                        fragment.viewModel.selectedCategoryGroup.postValue(data)
                        fragment.viewModel.selectedIndex = index
                    }
                }
                hideView(fragment.binding.detailsCard)
            }
        }
    }
}
