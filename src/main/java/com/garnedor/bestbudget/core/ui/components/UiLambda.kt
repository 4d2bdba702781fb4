package com.garnedor.bestbudget.core.ui.components

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.MultiActionFunction
import com.garnedor.bestbudget.data.model.MortgagePie
import com.garnedor.bestbudget.data.model.request.ReorderCategoryGroupReq
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
import com.garnedor.bestbudget.data.model.response.SpendAnalysis
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.databinding.FragmentAccountsBinding
import com.garnedor.bestbudget.databinding.FragmentCategoryChartBinding
import com.garnedor.bestbudget.databinding.FragmentCategorySpendsBinding
import com.garnedor.bestbudget.databinding.FragmentCategoryTransactionsBinding
import com.garnedor.bestbudget.databinding.FragmentGroupChartBinding
import com.garnedor.bestbudget.databinding.FragmentGuideVideoBinding
import com.garnedor.bestbudget.databinding.FragmentIncomeVsExpenseBinding
import com.garnedor.bestbudget.databinding.FragmentMortgageSummaryBinding
import com.garnedor.bestbudget.databinding.FragmentRearrangeCategoryBinding
import com.garnedor.bestbudget.databinding.FragmentShowClosedAccountsBinding
import com.garnedor.bestbudget.databinding.FragmentSpendingAnalysisBinding
import com.garnedor.bestbudget.databinding.FragmentTransactionsHomeBinding
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtilsValueListener
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtilsXAxisFormatter
import com.garnedor.bestbudget.utils.chartsUtils.ChartUtilsYAxisFormatter
import com.garnedor.bestbudget.utils.chartsUtils.ColorUtils
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount
import com.garnedor.bestbudget.utils.extensions.formatFloatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero
import com.garnedor.bestbudget.utils.extensions.toIntOrZero
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.activity.guide.startupGuide.GuideVideoFragment
import com.garnedor.bestbudget.view.activity.guide.startupGuide.GuideVideoPlayerListener
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.GettingStartedFragment
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingCallback
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.BillingClientDisposable
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchPlanUiEvents
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionVM
import com.garnedor.bestbudget.view.fragment.accounts.accountType.AccountIntegrationFragment
import com.garnedor.bestbudget.view.fragment.accounts.accountType.IntegrationType
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsResultHandler
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel
import com.garnedor.bestbudget.view.fragment.accounts.adapter.AdapterAccount
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidActivity
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.AdapterClosedAccounts
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.ClosedAccountClickHandler
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.ShowClosedAccounts
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.AdapterTransactionResultCategory
import com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactions
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange.AdapterRearrangeCategoryGroup
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange.RearrangeCategoryFragment
import com.garnedor.bestbudget.view.fragment.budget.searchCategory.AdapterCategoryGroup
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.AdapterCategoryStats
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.AdapterGroupAllocations
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.AllocationsDashboard
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.CategoryChartFragment
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.CategoryChartPieChart
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartFragment
import com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartPieChart
import com.garnedor.bestbudget.view.fragment.dashboard.upcoming.AdapterTransactionsDay
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesFragment
import com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.AdapterIncomeVsExpense
import com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.IncomeVsExpenseFragment
import com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummary
import com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummaryPieChart
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.CategorySpendsFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.CategorySpendsPieChart
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisListener
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisPieChart
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters.AdapterCategoryGroupReport
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters.AdapterCategorySpendReport
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model.SpendingCategoryDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.utils.Utils
import com.google.gson.Gson
import com.plaid.link.result.LinkResult
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import timber.log.Timber

/**
 * Single-argument callback shared by many screens; [kind] selects the behaviour and
 * [receiver] is the captured object it works on.
 */
class UiLambda(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * This wraps a no-argument function as kind 28, which calls it and ignores the argument.
     */
    constructor(function: () -> Any?) : this(function, 28)

    /**
     * A null response leaves every view as it was. Both dates are parsed as yyyy-MM-dd.
     */
    private fun bindMortgageSummary(p1: Any?): Any {
        val res = p1 as MortgageSummaryRes?
        var actualPayOff = "NA"
        val frag = receiver as MortgageSummary
        if (res != null) {
            // A missing, unparseable or failing loan pay-off date shows "NA". A failure here does
            // not stop the actual pay-off date below from being read.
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
            // actualPayOff keeps its "NA" default unless a date is both parsed and formatted.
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
            val binding = frag.getBinding() as FragmentMortgageSummaryBinding
            binding.outstandingPrincipalText.text = formatDoubleAmount(res.outstandingPrincipalAmount, null)
            binding.monthlyEmiText.text = formatDoubleAmount(res.monthlyEMI, null)
            // A null rate shows as "0.0%".
            binding.interestRateText.text = (res.interestRate ?: 0.0f).toString() + "%"
            binding.principalPaidText.text = formatDoubleAmount(res.principalPaid, null)
            binding.loanPayOffDateText.text = loanPayOff
            binding.actualPayOffDateText.text = actualPayOff
            binding.totalAmountText.text = formatDoubleAmount(res.totalAmount, null)
            binding.cumulativePrincipalText.text = formatDoubleAmount(res.cummulativePrincipal, null)
            binding.cumulativeInterestText.text = formatDoubleAmount(res.cummulativeInterest, null)
            // Percentages are shares of paid plus outstanding principal. With 30,000 paid and
            // 70,000 outstanding the total is 100,000, giving 70.00% remaining and 30.00% paid.
            val outstanding = toDoubleOrZero(res.outstandingPrincipalAmount)
            val totalPrincipal = toDoubleOrZero(res.principalPaid) + outstanding
            val remainingPercent = toDoubleOrZero(res.outstandingPrincipalAmount) / totalPrincipal * 100
            val paidPercent = toDoubleOrZero(res.principalPaid) / totalPrincipal * 100
            val pies = listOf(
                MortgagePie(String.format("Principal Remaining\n%.2f", remainingPercent) + "%", remainingPercent),
                MortgagePie(String.format("Principal Paid\n%.2f ", paidPercent) + "%", paidPercent),
            )
            // There is one colour per slice, in the order of pies. The loop below looks colours up
            // by slice index, so this array needs at least as many entries as pies.
            frag.pieColors = intArrayOf(12720219, 1153454)
            // When both amounts are zero, or null and read as zero, each share is 0 / 0. That is
            // NaN, so the sum is NaN rather than 0, and the check below has to test for both.
            var pieTotal = 0.0
            for (item in pies) {
                pieTotal += item.percent
            }
            Log.d("PIE LIST", pieTotal.toString())
            // Nothing to draw when there is no principal at all
            if (pieTotal == 0.0 || pieTotal.isNaN()) {
                show(binding.noDataLayout)
                hide(binding.pieChartView)
            } else {
                hide(binding.noDataLayout)
                show(binding.pieChartView)
            }
            // The pie is configured even when the no-data layout is showing and the chart is
            // hidden.
            val pie = MortgageSummaryPieChart(pies, frag)
            for ((index, item) in pies.withIndex()) {
                pie.config.a(SimplePieInfo(item.percent, pie.fragment.pieColors[index], ""))
                pie.config.l = false
            }
            pie.config.a = 60
            pie.config.m = 0.0f
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
        }
        return Unit
    }

    /**
     * p1 is cast without a null check, so a null domain throws. The filter icon and both totals
     * are written before the empty check. With no categories, only the no-data views are shown.
     */
    private fun bindCategorySpends(p1: Any?): Any {
        val domain = p1 as SpendingCategoryDomain
        val frag = receiver as CategorySpendsFragment
        val binding = frag.getBinding() as FragmentCategorySpendsBinding
        if (frag.getViewModel().spendFilter.isRequestReset) {
            binding.filterIcon.setImageResource(2131231139)
        } else {
            binding.filterIcon.setImageResource(2131231290)
        }
        binding.averageSpentText.text =
            buildColoredAmount(domain.averageSpent, frag.getAppContext(), 0, 0, 0, false, 30)
        binding.totalSpentText.text =
            buildColoredAmount(domain.totalSpent, frag.getAppContext(), 0, 0, 0, false, 30)
        val categories = domain.categories
        if (categories.isNotEmpty()) {
            hide(binding.noDataLayout)
            show(binding.pieChartView)
            hide(binding.noDataText)
            show(binding.contentLayout)
            // The previous button is hidden on the first group.
            binding.previousButton.visibility =
                if (frag.getViewModel().selectedGroupIndex == 0) View.GONE else View.VISIBLE
            binding.timeFrameText.text = frag.getViewModel().spendFilter.timeFrame
            val count = frag.getViewModel().spendingCategoryState.value?.categories?.size
            val model = frag.getViewModel()
            var isLastGroup = true
            try {
                // A null report gives a null id. That counts as the last group only when
                // selectedGroupId is also null.
                val lastGroupId = model.spendAnalysisState.value?.categoryGroupReport?.last()?.id
                isLastGroup = lastGroupId == model.selectedGroupId
            } catch (e: Exception) {
                // An empty group report keeps the next button hidden
            }
            binding.nextButton.visibility = if (!isLastGroup) View.VISIBLE else View.GONE
            binding.groupNameText.text = domain.name
            // Colours are sized from the view model's current category list, not from
            // domain.categories. The loop below indexes them by position in domain.categories, so
            // that list must be no longer than this count.
            frag.pieColors = ColorUtils.generateColors(toIntOrZero(count))
            // The list and the pie get the same array, so each row matches its slice colour.
            binding.categoryList.adapter = AdapterCategorySpendReport(categories, frag.pieColors)
            val pie = CategorySpendsPieChart(categories, frag)
            for ((index, report) in categories.withIndex()) {
                val name = report.name
                val percent = toDoubleOrZero(report.percent?.toDouble())
                pie.config.a(SimplePieInfo(percent, pie.fragment.pieColors[index], name))
            }
            pie.config.q = UiCallbacks.PieSelectionListener(pie.fragment, 13)
            pie.config.l = false
            pie.config.z = false
            pie.config.m = 0.0f
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
        } else {
            show(binding.noDataLayout)
            hide(binding.contentLayout)
            hide(binding.pieChartView)
            show(binding.noDataText)
        }
        return Unit
    }

    /**
     * A null analysis or an empty group report shows the no-data views. The filter icon, time
     * frame and totals are still written first.
     */
    private fun bindSpendingAnalysis(p1: Any?): Any {
        val analysis = p1 as SpendAnalysis?
        val frag = receiver as SpendingAnalysisFragment
        val binding = frag.getBinding() as FragmentSpendingAnalysisBinding
        if (frag.getViewModel().spendFilter.isRequestReset) {
            binding.filterIcon.setImageResource(2131231139)
        } else {
            binding.filterIcon.setImageResource(2131231290)
        }
        val timber = Timber.a
        timber.j("FILTER DATA 3")
        timber.b(frag.getViewModel().spendFilter.toString())
        binding.timeFrameText.text = frag.getViewModel().spendFilter.timeFrame
        binding.averageSpentText.text = buildColoredAmount(
            toDoubleOrZero(analysis?.averageSpent),
            frag.getAppContext(),
            0,
            0,
            0,
            false,
            30,
        )
        binding.totalSpentText.text =
            buildColoredAmount(analysis?.totalSpent, frag.getAppContext(), 0, 0, 0, false, 30)
        if (analysis != null && analysis.categoryGroupReport.isNotEmpty()) {
            show(binding.contentLayout)
            hide(binding.noDataLayout)
            hide(binding.noDataText)
            show(binding.pieChartView)
            // One generated colour per group keeps the index lookup in the loop below within the
            // array.
            frag.pieColors = ColorUtils.generateColors(analysis.categoryGroupReport.size)
            val groups = analysis.categoryGroupReport
            val pie = SpendingAnalysisPieChart(groups, frag)
            for ((index, report) in groups.withIndex()) {
                val name = report.name
                val percent = toDoubleOrZero(report.percent?.toDouble())
                pie.config.a(SimplePieInfo(percent, pie.fragment.pieColors[index], name))
            }
            pie.config.q = SpendingAnalysisListener(pie.fragment)
            pie.config.z = false
            pie.config.m = 0.0f
            pie.config.l = false
            binding.pieChartView.a = pie.config
            binding.pieChartView.a()
            binding.categoryList.adapter =
                AdapterCategoryGroupReport(analysis.categoryGroupReport, frag.pieColors, OnboardingCallback(frag, 3))
        } else {
            show(binding.noDataLayout)
            hide(binding.contentLayout)
            show(binding.noDataText)
            hide(binding.pieChartView)
        }
        return Unit
    }

    /**
     * Each kind expects a specific receiver and argument type, and pairing a kind with the wrong
     * receiver fails at the first cast. Any kind outside 0 to 28 falls to the BooleanRef
     * predicate.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = p1 as String
                val cb = receiver as MultiActionFunction
                // Strings longer than 30 characters are dropped without calling the callback. A
                // string of exactly 30 is passed on.
                if (text.length <= 30) cb.invoke(text)
                return Unit
            }

            1 -> {
                val fragment = receiver as GuideVideoFragment
                val videoCode = p1 as String?
                val binding = fragment.getBinding() as FragmentGuideVideoBinding
                fragment.lifecycle.a(binding.youtubePlayerView)
                // A null code throws here, after the player view has already been passed to the
                // lifecycle call above. An empty code adds no player listener.
                if (videoCode!!.isNotEmpty()) {
                    binding.youtubePlayerView.b.getWebViewYouTubePlayer()
                        .a(GuideVideoPlayerListener(videoCode))
                }
                return Unit
            }

            2 -> {
                val s = p1 as String
                val host = receiver as RegisterDeviceViewModel
                // The read, copy and compareAndSet repeat until no other writer has changed the
                // state in between. This keeps a concurrent update to another field from being
                // overwritten by this error.
                do {
                    val oldState = host.uiState.value
                    val newState = oldState.copy(error = s)
                } while (!host.uiState.compareAndSet(oldState, newState))
                return Unit
            }

            3 -> {
                val isLoading = p1 as Boolean
                val act = receiver as SplashScreenActivity
                if (isLoading) act.showLoading() else act.hideLoading()
                return Unit
            }

            4 -> {
                val products = p1 as Map<*, *>
                val frag = receiver as GettingStartedFragment
                frag.getViewModel().onEvent(OnBoardingUiEvent.ProcessProducts(products))
                return Unit
            }

            5 -> {
                val isAnnual = p1 as Boolean
                val host = receiver as SwitchSubscriptionVM
                host.onEvent(SwitchPlanUiEvents.LoadFrequency(isAnnual))
                return Unit
            }

            6 -> {
                p1 as DisposableEffectScope
                val client = receiver as BillingClient
                return BillingClientDisposable(client)
            }

            7 -> {
                (receiver as AccountIntegrationFragment).openIntegration(p1 as IntegrationType)
                return Unit
            }

            8 -> {
                (receiver as AccountsFragment).showAccounts(p1 as AccountsByOrder?)
                return Unit
            }

            9 -> {
                val linkResult = p1 as LinkResult
                val clipboard = receiver as ClipboardManager
                // The whole LinkResult is serialised with Gson and placed on the clipboard as
                // plain text.
                clipboard.setText(AnnotatedString(Gson().toJson(linkResult)))
                return Unit
            }

            10 -> {
                (receiver as ShowClosedAccounts).showAccounts(p1 as AccountsByOrder?)
                return Unit
            }

            11 -> {
                p1 as KeyboardActionScope
                val focusManager = receiver as FocusManager
                // The keyboard action scope is not used; any action just clears focus.
                focusManager.clearFocus()
                return Unit
            }

            12 -> {
                val list = p1 as List<*>?
                @Suppress("UNCHECKED_CAST")
                val frag = receiver as CategoryTransactions
                val binding = frag.getBinding() as FragmentCategoryTransactionsBinding
                // Null and empty lists both show the no-data view without replacing the current
                // adapter.
                if (list == null || list.isEmpty()) {
                    show(binding.noData)
                } else {
                    hide(binding.noData)
                    // The adapter is also kept on the fragment, so later calls reach the same
                    // instance the list shows.
                    frag.instance = AdapterTransactionResultCategory(
                        list,
                        arrow.collectors.c_2(2),
                        arrow.collectors.d(28),
                    )
                    binding.transactionList.adapter = frag.instance
                }
                return Unit
            }

            13 -> {
                val list = p1 as List<*>?
                @Suppress("UNCHECKED_CAST")
                val frag = receiver as RearrangeCategoryFragment
                val binding = frag.getBinding() as FragmentRearrangeCategoryBinding
                // A null list leaves both the adapter and the pending reorder request unchanged.
                if (list != null) {
                    binding.categoryList.adapter = AdapterRearrangeCategoryGroup(list, frag)
                    ReorderCategoryGroupReq.mapFromCategoryGroup(list)
                    // The request is built from the same list the adapter shows, so the view model
                    // starts with the order currently on screen.
                    val req = ReorderCategoryGroupReq.mapFromCategoryGroup(list)
                    frag.getViewModel().categoryAndGroupReorderReq = req
                }
                return Unit
            }

            14 -> {
                val data = p1 as CategoryData
                (receiver as AdapterCategoryGroup).onCategoryClick.invoke(data)
                return Unit
            }

            15 -> {
                val clazz = p1 as Class<*>?
                val frag = receiver as AllocationsDashboard
                // A null class is ignored.
                if (clazz != null) frag.showChartFragment(clazz)
                return Unit
            }

            16 -> {
                (receiver as CategoryChartFragment).showCategories(p1 as CategoryGroupsAllocations)
                return Unit
            }

            17 -> {
                (receiver as GroupChartFragment).showAllocations(p1 as DashboardStats?)
                return Unit
            }

            18 -> {
                val t = p1 as Transactions
                (receiver as AdapterTransactionsDay).listener.invoke(t)
                return Unit
            }

            19 -> {
                val d = p1 as DeviceDomain
                val frag = receiver as ManageDevicesFragment
                // The device goes into the bundle under "deviceDomain", and the destination must
                // read the same key.
                frag.findNavController().navigate(
                    R.id.manageDevicesFragment,
                    Bundle().apply { putParcelable("deviceDomain", d) },
                    null,
                    null,
                )
                return Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val records = p1 as ArrayList<FinancialRecord>?
                val frag = receiver as IncomeVsExpenseFragment
                val binding = frag.getBinding() as FragmentIncomeVsExpenseBinding
                if (frag.getViewModel().hasCustomFilter) {
                    binding.filterIcon.setImageResource(R.drawable.ic_filter)
                } else {
                    binding.filterIcon.setImageResource(R.drawable.ic_calendar)
                }
                // Null or empty records hide the chart and set the three summary values to zero.
                if (records == null || records.isEmpty()) {
                    hide(binding.chartContainer)
                    hide(binding.combinedChart)
                    show(binding.placeholderLayout)
                    show(binding.emptyLayout)
                    binding.assetsText.text = formatFloatAmount(0.0f, frag.getAppContext())
                    binding.liabilitiesText.text = formatFloatAmount(0.0f, frag.getAppContext())
                    binding.netWorthText.text = formatFloatAmount(0.0f, frag.getAppContext())
                } else {
                    show(binding.chartContainer)
                    show(binding.combinedChart)
                    hide(binding.placeholderLayout)
                    hide(binding.emptyLayout)
                    val chart = binding.combinedChart
                    val bars = ArrayList<BarEntry>()
                    val barB = ArrayList<BarEntry>()
                    val line = ArrayList<Entry>()
                    val labels = ArrayList<String>()
                    for (i in records.indices) {
                        val v = records[i]
                        bars.add(BarEntry(i.toFloat(), v.assets.toFloat()))
                        barB.add(BarEntry(i.toFloat(), v.liabilities.toFloat()))
                        // Net worth points sit at i + 0.5. That is the centre of record i's group
                        // once the grouping loop below puts its bars between i and i + 1. Changing
                        // the 0.2 gaps, or the value set at 717, moves the bars away from these
                        // points.
                        line.add(Entry(i + 0.5f, v.netWorth.toFloat()))
                        labels.add(v.date ?: "")
                    }
                    val ds1 = BarDataSet("Assets", bars)
                    ds1.W(chart.context.getColor(2131099734))
                    val ds2 = BarDataSet("Liabilities", barB)
                    ds2.W(chart.context.getColor(R.color.red))
                    val barData = BarData(ds1, ds2)
                    // The grouping loop reads this value back as the bar width, so it also sets
                    // the group span: 2 * 0.3 + 0.4 = 1.0.
                    barData.j = 0.3f
                    val netSet = LineDataSet("Net Worth", line).apply {
                        u = true
                        v = true
                        w = Utils.c(0.5f)
                        Color.rgb(140, 234, 255)
                        x = Utils.c(2.0f)
                        y = LineDataSet.Mode.LINEAR
                        z = arrayListOf(Color.rgb(140, 234, 255))
                        A = -1
                        B = Utils.c(2.5f)
                        C = 4.0f
                        D = 0.2f
                        E = true
                        F = true
                        W(chart.context.getColor(R.color.blue_normal))
                        val c = chart.context.getColor(R.color.blue_normal)
                        if (z == null) z = ArrayList()
                        z.clear()
                        z.add(c)
                        B = Utils.c(2.5f)
                        z = listOf(chart.context.getColor(R.color.blue_normal))
                        j = false
                    }
                    val combined = CombinedData().apply {
                        k = barData
                        i()
                        j = LineData(netSet)
                        i()
                    }
                    chart.setData(combined)
                    chart.description.a = false
                    chart.setDrawGridBackground(false)
                    chart.xAxis.apply {
                        f = ChartUtilsXAxisFormatter(labels)
                        e = chart.context.getColor(R.color.blue_normal)
                        F = XAxis.XAxisPosition.BOTTOM
                        p = 1.0f
                        q = true
                        // This runs before the grouping loop rewrites each entry's c, so it is the
                        // last record's index plus one. With five records it is 4 + 1 = 5, the
                        // right edge of the last group of width 1.0.
                        val axisMaximum = barB.last().c + 1.0f
                        C = abs(axisMaximum - B)
                        z = true
                        u = true
                        A = axisMaximum
                    }
                    chart.axisLeft.apply {
                        f = ChartUtilsYAxisFormatter()
                        e = chart.context.getColor(R.color.blue_normal)
                    }
                    chart.xAxis.r = false
                    chart.axisRight.a = false
                    chart.legend.a = false
                    chart.axisRight.s = false
                    // Each group is one unit wide, so at most five records show at once and the
                    // rest scroll.
                    chart.setVisibleXRangeMaximum(5.0f)
                    chart.setMaxVisibleValueCount(2)
                    chart.setExtraBottomOffset(6.0f)
                    chart.setOnChartValueSelectedListener(
                        ChartUtilsValueListener(frag, records),
                    )
                    // Grouping needs at least two bar sets. The assets and liabilities sets built
                    // above meet this.
                    if (barData.i.size <= 1) {
                        throw RuntimeException(
                            "BarData needs to hold at least 2 BarDataSets to allow grouping.",
                        )
                    }
                    // Place the bars of each record side by side within its group
                    val width = barData.j
                    val groupCount = (barData.f() as IBarDataSet).O()
                    val bs = width / 2.0f
                    val setsSz = barData.i.size.toFloat()
                    // Each record's group spans (j + 0.0) * sets + 0.4. With j = 0.3 and two sets
                    // that is 0.3 * 2 + 0.4 = 1.0, so group k covers x from k to k + 1.
                    val groupSpace = (width + 0.0f) * setsSz + 0.4f
                    var start = 0.0f
                    for (index in 0 until groupCount) {
                        // The first bar starts 0.2 into the group. Each set then advances half a
                        // bar, places its entry there, and advances another half. For group 2 with
                        // j = 0.3 that gives 2.2 + 0.15 = 2.35 for assets and 2.35 + 0.3 = 2.65
                        // for liabilities, leaving ddd at 2.8.
                        var ddd = start + 0.2f
                        for (set in barData.i) {
                            ddd = ddd + 0.0f + bs
                            if (index < set.O()) {
                                val entry = set.s(index) as BarEntry?
                                if (entry != null) entry.c = ddd
                            }
                            ddd += bs + 0.0f
                        }
                        // The trailing 0.2 closes the group at 3.0 in that example. Any float
                        // difference from groupSpace is added back, so the next group starts
                        // exactly one span later and the groups do not creep along the axis.
                        var end = ddd + 0.2f
                        val expectSz = groupSpace - (end - start)
                        if (expectSz > 0.0f || expectSz < 0.0f) end += expectSz
                        start = end
                    }
                    barData.a()
                    // Scroll to the last record, deferred until the view port has a size
                    val targetIndex = records.lastIndex.toFloat()
                    val vp = chart.y
                    val trans = chart.a(YAxis.AxisDependency.LEFT)
                    val job =
                        MoveViewJob.g.b() as MoveViewJob
                    job.c = vp
                    job.d = targetIndex
                    job.e = trans
                    job.f = chart
                    val vpBefore = chart.y
                    if (vpBefore.d > 0.0f && vpBefore.c > 0.0f) {
                        chart.post(job)
                    } else {
                        chart.X1.add(job)
                    }
                    barData.a()
                    chart.invalidate()
                    // The summary figures come from the last record in the list, the same index
                    // the chart scrolls to.
                    val latest = records.last()
                    binding.assetsText.text = formatDoubleAmount(latest.assets, frag.getAppContext())
                    binding.liabilitiesText.text = formatDoubleAmount(latest.liabilities, frag.getAppContext())
                    binding.netWorthText.text =
                        buildColoredAmount(latest.netWorth, frag.getAppContext(), R.color.dark_blue, 2131099790, 0, true, 8)
                    show(binding.summaryContent)
                    show(binding.itemsList)
                    hide(binding.emptyLayout)
                    binding.filterIcon.isEnabled = true
                    binding.filterIcon.alpha = 1.0f
                    binding.itemsList.adapter = AdapterIncomeVsExpense(records)
                    Log.d("TIMBER SIZE", records.size.toString())
                }
                return Unit
            }

            21 -> return bindMortgageSummary(p1)
            22 -> return bindCategorySpends(p1)
            23 -> return bindSpendingAnalysis(p1)
            24 -> {
                val dir = p1 as Transaction.Direction?
                val frag = receiver as TransactionsFragment
                val binding = frag.getBinding() as FragmentTransactionsHomeBinding
                // Pages 0, 1 and 2 follow INFLOW, OUTFLOW and TRANSFER, in that order.
                if (dir != null) {
                    if (dir == Transaction.Direction.INFLOW) {
                        binding.viewPager.d(0, false)
                    } else if (dir == Transaction.Direction.OUTFLOW) {
                        binding.viewPager.d(1, false)
                    } else if (dir == Transaction.Direction.TRANSFER) {
                        binding.viewPager.d(2, false)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    // The filter is cleared after use. A null value is ignored by the check above,
                    // so clearing it does not move the pager again.
                    frag.getViewModel().directionFilter.value = null
                }
                return Unit
            }

            25 -> {
                // The identity check stops a collection that contains itself from recursing while
                // printing. Other elements go through toString, so null prints as "null".
                if (p1 === receiver) return "(this Collection)"
                return p1.toString()
            }

            26 -> {
                val e = p1 as Map.Entry<*, *>
                val self = receiver as Map<*, *>
                // A key or value that is the map itself prints as "(this Map)" to avoid endless
                // recursion. A null key prints "null" through toString.
                return (if (e.key === self) "(this Map)" else e.key.toString()) + '=' +
                    (if (e.value === self) "(this Map)" else if (e.value == null) "null" else e.value.toString())
            }

            27 -> {
                p1 as KTypeProjection
                // A null variance marks a star projection, which prints as "*".
                val variance = p1.variance ?: return "*"
                val tp = p1.type
                // The name falls back to toString when the type is not a TypeReference or when
                // f(true) returns null.
                val name = when (val reference = tp as? TypeReference) {
                    null -> tp.toString()
                    else -> reference.f(true) ?: tp.toString()
                }
                // For example, an OUT projection whose type prints as N gives "out N", and
                // INVARIANT gives just N.
                return when (variance) {
                    KVariance.INVARIANT -> name
                    KVariance.IN -> "in $name"
                    KVariance.OUT -> "out $name"
                }
            }

            28 -> {
                // The argument is ignored, and the wrapped no-argument function's result is
                // returned.
                @Suppress("UNCHECKED_CAST")
                return (receiver as () -> Any?).invoke()
            }

            else -> {
                // False only for the first null value seen
                val ref = receiver as Ref.BooleanRef
                val result: Boolean
                // For a, null, null the results are true, false, true. Used as a filter, this
                // drops only the first null.
                if (!ref.element && p1 == null) {
                    ref.element = true
                    result = false
                } else {
                    result = true
                }
                return result
            }
        }
    }
}
