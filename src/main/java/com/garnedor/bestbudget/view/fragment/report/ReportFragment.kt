/*
 * Hosts the report screens in a child container and swaps them as the activity-scoped
 * ReportViewModel's currentScreen changes; the radio group picks between spending analysis and
 * income vs expense. When the view model's showFilter flow emits true, it packs a filter type and
 * the current request's filter data for the shown screen into a bundle, navigates to the filter
 * fragment, then clears the trigger. Results come back through this back-stack entry's saved
 * state: "reportsFilter" rebuilds the request and reloads reports, and "showFilter" raises the
 * trigger again. Filters are reset in onDestroy because the view model outlives this fragment.
 */
package com.garnedor.bestbudget.view.fragment.report

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.request.toReportsFilterData
import com.garnedor.bestbudget.databinding.FragmentReportBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterType
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportsFilterData
import com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.IncomeVsExpenseFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.CategorySpendsFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.toTimeFrame
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment<FragmentReportBinding, ReportViewModel>(
    FragmentReportBinding::inflate,
) {

    /**
     * Scoped to the host activity, so the request, filters and currentScreen survive this fragment
     * and are shared with any fragment of that activity obtained the same way.
     */
    override val viewModel by activityViewModels<ReportViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()
        // The tag is the class's simple name, so choosing a screen already shown under that tag
        // finds it and commits nothing; only a missing or mismatched fragment is replaced.
        viewModel.currentScreen.observe(viewLifecycleOwner) { clazz ->
            try {
                var fragment: BaseFragment<*, *>? = null
                if (clazz != null) {
                    val fragmentManager = childFragmentManager
                    val tag = clazz.simpleName
                    val existing = fragmentManager.findFragmentByTag(tag)
                    if (existing == null || !clazz.isInstance(existing)) {
                        // Only these three classes map to a fragment; any other class gives null
                        // and no transaction runs.
                        fragment = when (clazz) {
                            SpendingAnalysisFragment::class.java -> SpendingAnalysisFragment()
                            IncomeVsExpenseFragment::class.java -> IncomeVsExpenseFragment()
                            CategorySpendsFragment::class.java -> CategorySpendsFragment()
                            else -> null
                        }
                        fragment?.let { frag ->
                            fragmentManager.popBackStack()
                            fragmentManager.commit {
                                replace(binding.fragmentContainer.id, frag, tag)
                                addToBackStack(null)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed swap is only printed, and the previously shown screen stays in place.
                e.printStackTrace()
            }
        }
        // showFilter is a trigger that opens the filter screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission ends in setShowFilter(false), so a true opens the filter screen once
            // per trigger.
            viewModel.showFilter.collect { showFilter ->
                if (showFilter) {
                    val bundle = Bundle()

                    // The filter type and what is cleared depend on the shown screen: NetWorth
                    // drops categories and groups, CatGroups drops categories, and Categories
                    // keeps the selected group but drops groups; any other value leaves the bundle
                    // empty.
                    when (viewModel.currentScreen.value) {
                        IncomeVsExpenseFragment::class.java -> {
                            bundle.putParcelable(
                                "filterType", ReportFilterType.NetWorth
                            )
                            bundle.putParcelable(
                                "filterBundle", viewModel.reportsRequest.toReportsFilterData().apply {
                                    categories.clear()
                                    catGroups.clear()
                                }
                            )
                        }

                        SpendingAnalysisFragment::class.java -> {
                            bundle.putParcelable(
                                "filterType", ReportFilterType.CatGroups
                            )
                            bundle.putParcelable(
                                "filterBundle", viewModel.reportsRequest.toReportsFilterData().apply {
                                    categories.clear()
                                }
                            )
                        }

                        CategorySpendsFragment::class.java -> {
                            // Category spends is the only case that passes selectedGroupId into
                            // the filter data.
                            Log.d("postFilterBundle", "postFilterBundle: ${viewModel.selectedGroupId}")
                            bundle.putParcelable(
                                "filterType", ReportFilterType.Categories
                            )
                            bundle.putParcelable(
                                "filterBundle",
                                viewModel.reportsRequest.toReportsFilterData(viewModel.selectedGroupId).apply {
                                    catGroups.clear()
                                }
                            )
                        }
                    }
                    // Navigation happens even when no branch matched, in which case the bundle has
                    // neither key.
                    findNavController().navigate(R.id.filterFragment, bundle, null, null)
                }
                viewModel.setShowFilter(false)
            }
        }
        // The filter screen hands its result back by writing "reportsFilter" into this entry's
        // saved state. LiveData gives a new observer the latest value, so a recreated view applies
        // the last result again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ReportsFilterData?>(
            "reportsFilter",
        )?.observe(viewLifecycleOwner) { filterData ->
            if (filterData != null) {
                // A fresh request replaces the old one: accounts are assigned, categories and
                // groups are added, then a CustomDate sets start and end dates while any other
                // option maps to a preset time frame.
                viewModel.reportsRequest = ReportsReq().apply {
                    accountIds = filterData.accounts
                    addAllCategoryIds(filterData.categories)
                    addAllGroupsIds(filterData.catGroups)
                }.apply {
                    val timeFrame = filterData.date
                    if (timeFrame is DateFilterOption.CustomDate) {
                        setStartDate(timeFrame.startDate)
                        setEndDate(timeFrame.endDate)
                    } else {
                        setTimeFrame(timeFrame.toTimeFrame())
                    }
                }

                // Only one report reloads; for example, on the category spends screen this runs
                // loadSpendingAnalysis.
                if (viewModel.currentScreen.value == IncomeVsExpenseFragment::class.java) {
                    viewModel.loadIncomeVsExpense()
                } else {
                    viewModel.loadSpendingAnalysis()
                }

                // hasCustomFilter is tracked only for income vs expense.
                if (!viewModel.reportsRequest.isRequestReset()) {
                    when (viewModel.currentScreen.value) {
                        IncomeVsExpenseFragment::class.java -> viewModel.hasCustomFilter = true
                    }
                }
            } else {
                // A null result means the filters were cleared, so both reports reload with a
                // default request.
                viewModel.reportsRequest = ReportsReq()
                viewModel.loadIncomeVsExpense()
                viewModel.loadSpendingAnalysis()

                if (viewModel.reportsRequest.isRequestReset()) {
                    when (viewModel.currentScreen.value) {
                        IncomeVsExpenseFragment::class.java -> viewModel.hasCustomFilter = false
                    }
                }
            }
        }
        // A true written here by another screen reopens the filter screen through the same
        // trigger; null becomes false.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "showFilter",
        )?.observe(viewLifecycleOwner) {
            // "showFilter" feeds the same trigger that opens the filter screen.
            viewModel.setShowFilter(orFalse(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Spending analysis loads here because it is the default screen posted in
        // onBeforeViewCreated.
        viewModel.loadSpendingAnalysis()
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
        // postValue delivers on the main thread later, so the observer swaps in spending analysis
        // after this call returns.
        viewModel.currentScreen.postValue(SpendingAnalysisFragment::class.java)
    }

    override fun onViewBound() {
        // Switches the shown report screen when another tab is checked
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val screen = if (group.indexOfChild(group.findViewById<View>(checkedId)) == 0) {
                SpendingAnalysisFragment::class.java
            } else {
                IncomeVsExpenseFragment::class.java
            }
            viewModel.currentScreen.postValue(screen)
            // As the report tabs' TopChartsCheckedListener (kind 1) does: filters reset, and the
            // picked report loads.
            viewModel.resetFilters()
            if (screen == IncomeVsExpenseFragment::class.java) viewModel.loadIncomeVsExpense() else viewModel.loadSpendingAnalysis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-scoped view model would otherwise keep this screen's filters after the
        // fragment is gone.
        viewModel.resetFilters()
    }
}
