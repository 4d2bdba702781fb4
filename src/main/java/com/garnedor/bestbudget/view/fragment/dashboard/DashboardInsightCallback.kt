/*
 * Reacts to results from the dashboard view model, with type deciding how the payload and the
 * argument are read. With type 0 the payload is a profile view binding and the argument is a user
 * name to show in it. Otherwise the payload is the dashboard fragment and the argument is an
 * InsightAction that opens the budget, over-spent or upcoming view. Each action other than None,
 * CategoryDetails and EditTransaction is reset to None on the view model afterwards.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.InclProfileViewBinding
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.dashboard.summary.InsightAction
import java.util.Date

class DashboardInsightCallback(
    private val payload: Any,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * The casts follow type alone, so a payload or argument of another class throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                (payload as InclProfileViewBinding).profileText.text = p1 as String
            }

            else -> {
                when (val action = p1 as InsightAction) {
                    is InsightAction.CategoryDetails,
                    is InsightAction.EditTransaction -> {
                        // Not applicable
                    }

                    is InsightAction.ManualAllocation -> {
                        (payload as DashboardFragment).run {
                            (activity as? MainActivity)?.run {
                                // binding here is MainActivity's because the activity receiver is
                                // innermost. The tab change and navigation happen only when the
                                // host is a MainActivity, while the reset below runs either way.
                                binding.bottomNavigationView.selectedItemId = R.id.budgetFragment
                                // Pops back to the dashboard and keeps it there, and
                                // launch-single-top avoids stacking a second budget fragment on
                                // top.
                                val navOptions = NavOptions.Builder()
                                    .setLaunchSingleTop(true)
                                    .setPopUpTo(R.id.dashboardFragment, inclusive = false, saveState = false)
                                    .build()
                                val bundle = Bundle().apply { putString("FOCUS_CATEGORY", action.categoryId) }
                                // The no-argument findNavController is a Fragment extension, so it
                                // resolves to the fragment's controller.
                                findNavController().navigate(R.id.budgetFragment, bundle, navOptions)
                            }
                            viewModel.setInsightAction(InsightAction.None)
                        }
                    }

                    // Same flow as ManualAllocation, but the bundle carries ALLOCATE_GLOBALLY set
                    // to true instead of a category id.
                    InsightAction.GlobalAllocation -> {
                        (payload as DashboardFragment).run {
                            (activity as? MainActivity)?.run {
                                binding.bottomNavigationView.selectedItemId = R.id.budgetFragment
                                val navOptions = NavOptions.Builder()
                                    .setLaunchSingleTop(true)
                                    .setPopUpTo(R.id.dashboardFragment, inclusive = false, saveState = false)
                                    .build()
                                val bundle = Bundle().apply { putBoolean("ALLOCATE_GLOBALLY", true) }
                                findNavController().navigate(R.id.budgetFragment, bundle, navOptions)
                            }
                            viewModel.setInsightAction(InsightAction.None)
                        }
                    }

                    // Opens the over-spent list for the current month, passed as selectedDate in
                    // the yyyy-MM pattern. Unlike the allocation cases, it needs no MainActivity
                    // host and keeps the default navigation options.
                    InsightAction.OverSpentCategories -> {
                        (payload as DashboardFragment).run {
                            findNavController().navigate(
                                R.id.overSpentBudgetFragment,
                                Bundle().apply { putString("selectedDate", formatDate("yyyy-MM", Date())) }
                            )
                            viewModel.setInsightAction(InsightAction.None)
                        }
                    }

                    InsightAction.ScheduledTransaction -> {
                        (payload as DashboardFragment).run {
                            // Skips the page change until the pager has an adapter; indexOf gives
                            // -1 when dashboardActions lacks UP_COMING.
                            if (binding.fragmentDashboard1.adapter != null) {
                                binding.fragmentDashboard1.setCurrentItem(
                                    dashboardActions.indexOf(DashboardAction.UP_COMING),
                                    true
                                )
                            }
                            viewModel.setInsightAction(InsightAction.None)
                        }
                    }

                    InsightAction.None -> {}
                }
            }
        }
    }
}
