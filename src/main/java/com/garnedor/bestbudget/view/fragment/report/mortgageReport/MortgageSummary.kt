/*
 * Shows a mortgage account's summary screen. onBeforeCreate copies accountId and accountName from
 * the fragment arguments into the view model. onBeforeViewCreated fetches the report through the
 * repository, posting successes to mortgageReports and errors as messages, and observeViewModel
 * passes each posted report to showSummary. showSummary fills the text fields and builds a
 * two-slice pie of principal remaining versus paid. It sets pieColors first, because the slices
 * read their colors back through MortgagePieChart.summary. The fetch runs only if accountId was
 * set before it.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.data.model.MortgagePie
import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import android.util.Log
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount
import com.garnedor.bestbudget.utils.extensions.formatFloatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.databinding.FragmentMortgageSummaryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MortgageSummary :
    Hilt_MortgageSummary<FragmentMortgageSummaryBinding, MortgageSummaryVM>(FragmentMortgageSummaryBinding::inflate) {

    /**
     * Slice colors matched to the pies list by index. The field is null until showSummary runs,
     * and it is read back through MortgagePieChart.summary.
     */
    var pieColors : IntArray? = null

    override val viewModel: MortgageSummaryVM by viewModels()

    override fun onBeforeCreate() {

        // A missing argument leaves the field null, and a null accountId makes the later fetch
        // return without loading anything.
        viewModel.accountId = arguments?.getString("accountId")
        viewModel.accountName = arguments?.getString("accountName")

        binding.tvAccountName.text = viewModel.accountName


    }


    override fun onViewBound() {

        binding.ivBack.setOnClickListener {

            requireActivity().onBackPressedDispatcher.onBackPressed()

        }


    }

    override fun onBeforeViewCreated() {

        viewModel.viewModelScope.launch {

            // Without an account id the coroutine ends here, so mortgageReports is never posted
            // and showSummary never runs.
            val accountId = viewModel.accountId ?: return@launch

            // The repository flow runs on the IO dispatcher, while collection stays on the scope's
            // own dispatcher.
            viewModel.accountsRepository.getMortgageReports(accountId).flowOn(Dispatchers.IO).collect {

                when(it) {
                    is ApiState.Error -> {

                        viewModel.postMessage(it.message)
                    }
                    is ApiState.Success -> {

                        // postValue may be called off the main thread. Several quick posts can
                        // reach the observer as just the last value.
                        viewModel.mortgageReports.postValue(it.data)

                    }
                }

            }

        }



    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Tying the observer to the view lifecycle stops updates once the view is destroyed, so
        // binding is not touched after that.
        viewModel.mortgageReports.observe(viewLifecycleOwner) { summary -> showSummary(summary) }

    }

    /** Shows a loan's summary: its figures, and the pie of principal paid and remaining. */
    fun showSummary(res: MortgageSummaryRes?) {
        // Stays NA unless actualPayOffDate is present, parses and formats.
        var actualPayOff = "NA"
        if (res != null) {
            // Both dates are parsed as yyyy-MM-dd. A missing, unparsable or unformattable date, or
            // any exception, shows NA instead of stopping the rest of the summary.
            val loanPayOff = try {
                val loanPayOffDate = res.loanPayOffDate
                if (loanPayOffDate != null) {
                    val date = parseDate(loanPayOffDate, "yyyy-MM-dd")
                    (if (date != null) formatDate(ApplicationData.dateFormat, date) else null) ?: "NA"
                } else {
                    "NA"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "NA"
            }
            try {
                val actualPayOffDate = res.actualPayOffDate
                if (actualPayOffDate != null) {
                    val date = parseDate(actualPayOffDate, "yyyy-MM-dd")
                    val formatted = if (date != null) formatDate(ApplicationData.dateFormat, date) else null
                    if (formatted != null) {
                        actualPayOff = formatted
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.outstandingPrincipalText.text = formatDoubleAmount(res.outstandingPrincipalAmount, null)
            binding.monthlyEmiText.text = formatDoubleAmount(res.monthlyEMI, null)
            // A missing rate is shown as 0.0%.
            binding.interestRateText.text = (res.interestRate ?: 0.0f).toString() + "%"
            binding.principalPaidText.text = formatDoubleAmount(res.principalPaid, null)
            binding.loanPayOffDateText.text = loanPayOff
            binding.actualPayOffDateText.text = actualPayOff
            binding.totalAmountText.text = formatDoubleAmount(res.totalAmount, null)
            binding.cumulativePrincipalText.text = formatDoubleAmount(res.cummulativePrincipal, null)
            binding.cumulativeInterestText.text = formatDoubleAmount(res.cummulativeInterest, null)
            // Example: principalPaid 30000 and outstanding 70000 give totalPrincipal 100000, so
            // remaining is 70.00 and paid is 30.00, and the two always sum to 100 when the total
            // is positive.
            val outstanding = toDoubleOrZero(res.outstandingPrincipalAmount)
            val totalPrincipal = toDoubleOrZero(res.principalPaid) + outstanding
            val remainingPercent = toDoubleOrZero(res.outstandingPrincipalAmount) / totalPrincipal * 100
            val paidPercent = toDoubleOrZero(res.principalPaid) / totalPrincipal * 100
            // Labels show the share to two decimals on a second line. The paid label has a space
            // before the % sign.
            val pies = listOf(
                MortgagePie(String.format("Principal Remaining\n%.2f", remainingPercent) + "%", remainingPercent),
                MortgagePie(String.format("Principal Paid\n%.2f ", paidPercent) + "%", paidPercent),
            )
            // The first color goes to the remaining slice and the second to the paid slice,
            // following the order of pies.
            pieColors = intArrayOf(0xFFC2185B.toInt(), 0xFF1199AE.toInt())
            // If both amounts are zero, 0/0 makes both shares NaN, so the sum is NaN. The check
            // below therefore tests NaN as well as zero.
            var pieTotal = 0.0
            for (item in pies) {
                pieTotal += item.percent
            }
            Log.d("PIE LIST", pieTotal.toString())
            // Nothing to draw when there is no principal at all
            if (pieTotal == 0.0 || pieTotal.isNaN()) {
                // The no-data layout replaces the chart when there is nothing to draw. The chart
                // is still configured below either way.
                show(binding.noDataLayout)
                hide(binding.pieChartView)
            } else {
                hide(binding.noDataLayout)
                show(binding.pieChartView)
            }
            // Must come after pieColors is assigned, since the slices read colors through
            // pie.summary.
            val pie = MortgagePieChart(pies, this)
            // Slice i takes pieColors[i]. The pies list and the color array must keep the same
            // length, or the lookup throws.
            for ((index, item) in pies.withIndex()) {
                pie.config.a(SimplePieInfo(item.percent, pie.summary.pieColors!![index], ""))
                pie.config.l = false
            }
            pie.config.a = 60
            pie.config.m = 0.0f
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
        }
    }
}
