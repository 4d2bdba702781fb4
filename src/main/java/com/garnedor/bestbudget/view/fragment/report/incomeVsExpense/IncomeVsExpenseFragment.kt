package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense

import android.util.Log
import androidx.fragment.app.activityViewModels
import app.callbacks.CallbackRouter
import com.garnedor.bestbudget.core.ui.components.UiLambda
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.databinding.FragmentIncomeVsExpenseBinding
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtils
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IncomeVsExpenseFragment :
    Hilt_IncomeVsExpenseFragment<FragmentIncomeVsExpenseBinding, ReportViewModel>(
        FragmentIncomeVsExpenseBinding::inflate,
    ), ChartUtils.OnChartValueSelectedWithLabelListener {

    /**
     * Scoped to the activity, so this fragment and the spending analysis screen share one
     * ReportViewModel and its currentScreen.
     */
    private val viewModel: ReportViewModel by activityViewModels()

    override val defaultViewModel: ReportViewModel
        get() = viewModel

    override fun onBeforeViewCreated() {
        binding.dateText.text = formatDate("MMM yyyy", currentDate())
    }



    override fun onViewBound() {
        // The second argument selects the branch in FragmentClickListener: 0 for refresh, anything
        // else for spending analysis.
        binding.refreshButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.spendingButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener(CallbackRouter(this, 12))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        defaultViewModel.incomeVsExpense.observe(viewLifecycleOwner, UiLambda(this, 20))
    }


    override fun onNothingSelected() {
        // When the chart selection is cleared, the totals fall back to the first record. A null or
        // empty list leaves the current texts unchanged.
        val data = defaultViewModel.incomeVsExpense.value?.firstOrNull()
        data?.let {
            binding.assetsText.text = it.assets.formatCurrency(fragmentContext)
            binding.liabilitiesText.text = it.liabilities.formatCurrency(fragmentContext)
            binding.netWorthText.text = it.netWorth.formatCurrency(fragmentContext)
            binding.dateText.text = formatDate("MMM yy", currentDate())
        }
    }

    /**
     * Called by the chart when a point is picked. A null record changes nothing.
     */
    override fun onValueSelected(data: FinancialRecord?) {
        // Any exception while formatting is printed and swallowed, so a bad record cannot crash
        // the chart callback. Fields set before the failure keep their new values.
        try {
            data?.let {
                binding.assetsText.text = it.assets.formatCurrency(fragmentContext)
                binding.liabilitiesText.text = it.liabilities.formatCurrency(fragmentContext)
                binding.netWorthText.text = it.netWorth.formatCurrency(fragmentContext)
                // The record date is expected as "MMM-yy". For example, "Mar-24" shows as "Mar
                // 24". If it cannot be parsed, the text becomes null.
                binding.dateText.text = it.date?.parseDate("MMM-yy")?.let { date -> formatDate("MMM yy", date) }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onDestroy() {
        Log.d("TIMBER LOG", "INCOME VS EXPENSE DESTROYED")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        defaultViewModel.apply {

        }
    }
}
