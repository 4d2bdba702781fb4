package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.databinding.FragmentTopChartsDashboardBinding
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class TopChartsDashboard : Hilt_TopChartsDashboard<FragmentTopChartsDashboardBinding, DashboardViewModel>(FragmentTopChartsDashboardBinding::inflate) {
    /**
     * Both indexes start at -1, before any selection.
     */
    var selectedCategoryIndex = -1
    var selectedPayeeIndex = -1

    var categoryAdapter: AdapterTopChartCategory? = null
    var payeeAdapter: AdapterTopChartPayees? = null

    var isCategoryChecked = false
    var isPayeeChecked = false

    /**
     * Shared with the activity, so sibling dashboard fragments see the same stats.
     */
    override val viewModel: DashboardViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dashboardStats.observe(viewLifecycleOwner, TopChartsStatsCallback(this, 0))
    }

    override fun onBeforeViewCreated() {
        // Locale.ENGLISH keeps the uppercasing independent of the device locale.
        binding.tvMonthYear.text = formatDate("MMM yyyy", currentDate)?.uppercase(Locale.ENGLISH)
    }

    override fun onViewBound() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> showChart(checkedId) }
        // This runs after the listener is attached, so the default choice goes through it on first
        // display.
        binding.defaultRadioButton.performClick()
    }

    /** Shows the chart of the checked tab: categories for rbCategories, payees for any other id. */
    fun showChart(checkedId: Int) {
        val dashboard = this
        // Any id other than rbCategories selects the payee tab. This includes -1, which
        // RadioGroup passes when the check is cleared.
        if (checkedId == dashboard.binding.rbCategories.id) {
            dashboard.binding.layoutCategoryChart.visibility = View.VISIBLE
            dashboard.binding.layoutPayeeChart.visibility = View.GONE
            dashboard.binding.tvChartTitle.text = dashboard.getString(R.string.spent_categories)
            setDrawable(
                dashboard.binding.tvChartTitle,
                R.drawable.ic_categories,
                null,
                LayoutDirection.LEFT,
                12
            )
            dashboard.binding.rvPayees.hide()
            dashboard.binding.rbCategories.setTypeface(null, Typeface.BOLD)
            dashboard.binding.rbPayees.setTypeface(null, Typeface.NORMAL)
            dashboard.binding.rbPayees.setTextColor(dashboard.mContext.getColor(R.color.xamarinGray))
            dashboard.binding.rbCategories.setTextColor(dashboard.mContext.getColor(R.color.black))
            dashboard.binding.rvCategories.show()
            val topCharts =
                dashboard.viewModel.dashboardStats.value?.topCharts?.topSpentCategories
            // This runs after the VISIBLE assignment above and can override it. Stats that
            // are not loaded yet (null) and an empty list both show the empty layout
            // instead of the chart.
            if (topCharts.isNullOrEmpty()) {
                dashboard.binding.layoutCategoryChart.hide()
                dashboard.binding.layoutEmpty.show()
            } else {
                dashboard.binding.layoutCategoryChart.show()
                dashboard.binding.layoutEmpty.hide()
            }
        } else {
            dashboard.binding.layoutCategoryChart.visibility = View.GONE
            dashboard.binding.layoutPayeeChart.visibility = View.VISIBLE
            dashboard.binding.tvChartTitle.text = dashboard.getString(R.string.spent_payees)
            setDrawable(
                dashboard.binding.tvChartTitle,
                R.drawable.ic_payees,
                null,
                LayoutDirection.LEFT,
                12
            )
            dashboard.binding.rbCategories.setTextColor(dashboard.mContext.getColor(R.color.xamarinGray))
            dashboard.binding.rbPayees.setTextColor(dashboard.mContext.getColor(R.color.black))
            dashboard.binding.rvPayees.show()
            dashboard.binding.rvCategories.hide()
            dashboard.binding.rbPayees.setTypeface(null, Typeface.BOLD)
            dashboard.binding.rbCategories.setTypeface(null, Typeface.NORMAL)
            val topCharts =
                dashboard.viewModel.dashboardStats.value?.topCharts?.topSpentPayees
            // Same rule as the category tab. The payee chart is hidden when the payee list
            // is null or empty.
            if (topCharts.isNullOrEmpty()) {
                dashboard.binding.layoutPayeeChart.hide()
                dashboard.binding.layoutEmpty.show()
            } else {
                dashboard.binding.layoutPayeeChart.show()
                dashboard.binding.layoutEmpty.hide()
            }
        }
    }
}
