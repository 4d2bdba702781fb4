/*
 * Routes clicks on the category-spending screen to one of several behaviours, picked by an integer
 * fixed at construction, and reads and writes state held in the fragment's viewModel. Two codes
 * step through viewModel.spendAnalysis category group reports: they move selectedGroupPosition by
 * one and push the chosen report into spendingCategory. Another code rebuilds the request and
 * switches back to the analysis screen.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.response.toDomain
import kotlinx.coroutines.flow.update

/**
 * action is compared literally: 0 navigates up, 1 resets, 2 steps forward, 3 steps back, and any
 * other value opens the filter.
 */
class CategorySpendsClickListener(
    private val fragment: CategorySpendsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Rebuild the request with only the account and date filters kept
                val request = fragment.viewModel.reportsRequest.copy()
                fragment.viewModel.reportsRequest = ReportsReq(
                    accountIds = request.accountIds,
                    timeFrame = request.getTimeFrame(),
                    startDate = request.getStartDate(),
                    endDate = request.getEndDate()
                )
                fragment.viewModel.loadSpendingAnalysis()
                // postValue delivers the screen change to observers on the main thread after this
                // click has returned.
                fragment.viewModel.currentScreen.postValue(SpendingAnalysisFragment::class.java)
            }

            2 -> {
                try {
                    val position = fragment.viewModel.selectedGroupPosition + 1
                    val list = fragment.viewModel.spendAnalysis.value?.categoryGroupReport
                    // A null report list counts as size 0, so nothing moves. With position 2
                    // selected and four groups, the target 3 passes; with position 3 selected, the
                    // target 4 is rejected.
                    if (position < (list?.size ?: 0)) {
                        val report = fragment.viewModel.spendAnalysis.value
                            ?.categoryGroupReport?.get(position) ?: return
                        fragment.viewModel.selectGroup(report, position)
                        fragment.viewModel.selectedGroupId?.let { groupId ->
                            fragment.viewModel.spendingCategory.update {
                                report.toDomain(groupId)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    val position = fragment.viewModel.selectedGroupPosition - 1
                    // From position 0 the target is -1 and the click does nothing. Any exception
                    // thrown while selecting is printed and swallowed.
                    if (position >= 0) {
                        val report = fragment.viewModel.spendAnalysis.value
                            ?.categoryGroupReport?.get(position) ?: return
                        fragment.viewModel.selectGroup(report, position)
                        fragment.viewModel.selectedGroupId?.let { groupId ->
                            fragment.viewModel.spendingCategory.update {
                                report.toDomain(groupId)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                fragment.viewModel.setShowFilter(true)
            }
        }
    }
}
