/*
 * Renders the dashboard summary each time the observed stats change. The owning SummaryDashboard
 * supplies the binding, context and view model, and this function object fills the money fields
 * and the insights list from the stats' summary. When the stats or their summary are null nothing
 * is touched, so the earlier values stay on screen. A spending percentage is then worked out in a
 * try block whose failures are only printed.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.summary

import androidx.core.view.isVisible
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.formatMoney
import com.garnedor.bestbudget.utils.extensions.orZero
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class SummaryDashboardCallback(private val owner: SummaryDashboard) : (DashboardStats?) -> Unit {
    override fun invoke(it: DashboardStats?) {
        val binding = owner.binding
        if (it != null) {
            it.summary?.let { stats ->
                binding.apply {
                    // The four budget figures use non-compact formatting, while net worth and
                    // assets below keep formatMoney's default compactness wherever none is passed.
                    tvValueLeftToSpend.text = stats.leftToSpend.formatMoney(owner.requireContext(), textColor = R.color.summary_value, isCompact = false)
                    tvValueBudgeted.text = stats.totalAllocations.formatMoney(owner.requireContext(), negativeColor = R.color.summary_value, textColor = R.color.summary_value, isCompact = false)
                    // availableToBudget may be null, and the safe call then sets the text to null.
                    tvValueAvaiable.text = stats.availableToBudget?.formatMoney(owner.requireContext(), textColor = R.color.summary_value, isCompact = false)
                    tvValueSpent.text = stats.spentAlready.formatMoney(owner.requireContext(), negativeColor = R.color.summary_spent_negative, textColor = R.color.summary_value, isCompact = false)
                    tvValueNetWorth.text = stats.netWorth.formatMoney(owner.requireContext(), symbolColor = R.color.net_worth_symbol, negativeColor = R.color.net_worth_negative)
                    tvValueAssets.text = stats.totalAssets.formatMoney(owner.requireContext())
                    tvValueLiabilities.text = SpannableUtil.boldWords(
                        "${stats.totalLiabilities.formatMoney(owner.requireContext(), isCompact = false)}",
                        "${stats.totalLiabilities.formatMoney(owner.requireContext(), isCompact = false)}"
                    )
                    tvTitleTopInsights.isVisible = stats.insights.isNotEmpty()
                    // A new adapter is built on every emission, and tapping an insight hands it to
                    // the view model's setInsightAction.
                    rvTopInsights.adapter = AdapterInsights(stats.insights) {
                        owner.viewModel.setInsightAction(it)
                    }

                    try {
                        // Spent is taken as a percent of budgeted, with 0 when budgeted is zero so
                        // nothing divides by it. For example, 50 spent of 200 budgeted gives 25.
                        val progress = if (stats.budgeted != 0.0) {
                            (stats.spentAlready.orZero() * 100 / stats.budgeted.orZero()).toFloat()
                        } else 0f
                       owner.viewModel.apply {
                           (progress / 100 * 180).absoluteValue.roundToInt().toFloat().absoluteValue
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
