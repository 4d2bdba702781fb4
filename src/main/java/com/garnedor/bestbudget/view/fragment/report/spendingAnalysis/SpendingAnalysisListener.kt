/*
 * Handles pie-slice selection and pull-to-refresh for SpendingAnalysisFragment. The last selected
 * slice is kept in fragment.pieInfo so that a repeat tap can be told apart from a new one.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener
import com.razerdp.widget.animatedpieview.data.IPieInfo

class SpendingAnalysisListener(private val fragment: SpendingAnalysisFragment) : SwipeRefreshLayout.OnRefreshListener,
    OnPieSelectListener {

    override fun e(info: IPieInfo) {
        // Tapping the same slice again toggles the detail layout between visible and invisible; a
        // different slice always shows it.
        if (fragment.pieInfo == info) {
            fragment.binding.selectedCategoryLayout.apply {
                visibility = when (visibility) {
                    View.VISIBLE -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        } else {
            fragment.binding.selectedCategoryLayout.visibility = View.VISIBLE
        }
        fragment.binding.selectedCategoryName.text = info.c()
        fragment.viewModel.spendAnalysis.value?.let {
            // Needs a group whose name equals info.c(); first throws when none matches.
            val report = it.categoryGroupReport.first { group ->
                group.name == info.c()
            }
            fragment.binding.selectedCategoryAmount.text = report.amount.formatAmount(null)
        }
        fragment.pieInfo = info
    }

    override fun onRefresh() {
        // The lambda passed to loadSpendingAnalysis is what turns the refresh spinner off.
        fragment.viewModel.loadSpendingAnalysis {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
