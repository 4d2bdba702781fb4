/*
 * One Function1 implementation routes many unrelated callbacks, picking its behaviour by the
 * integer kind fixed at construction and applying it to the receiver captured with it. Each branch
 * casts both the receiver and the argument to the types that branch expects, so a kind paired with
 * the wrong receiver or argument fails with ClassCastException. Most branches forward the argument
 * to a screen, view model, adapter or service and return Unit. A few branches return values
 * instead: a disposable for a billing client, text for collection and map printing, a
 * zero-argument function's result, and a Boolean from a one-shot null check.
 */
package com.garnedor.bestbudget.core.ui.components

import com.garnedor.bestbudget.base.MultiActionFunction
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
import com.garnedor.bestbudget.view.activity.guide.startupGuide.YouTubeUrlListener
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
import kotlin.jvm.internal.Ref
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
     * Wrapping a zero-argument function fixes the kind at 28, whose branch calls that function and
     * ignores the argument passed to invoke.
     */
    constructor(function: () -> Any?) : this(function, 28)

    /**
     * The value of kind never changes after construction, so a given instance always takes the
     * same branch on every call.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = p1 as String
                val cb = receiver as MultiActionFunction
                // Text of up to 30 characters is forwarded; for example, a 31-character string is
                // dropped without any signal, and Unit is returned either way.
                if (text.length <= 30) cb.invoke(text)
                return Unit
            }

            1 -> {
                val fragment = receiver as GuideVideoFragment
                val videoCode = p1 as String?
                val binding = fragment.binding
                fragment.lifecycle.addObserver(binding.startUpYoutubePlayer)
                // The player view is registered as an observer of the fragment lifecycle even when
                // the code is empty; only a non-empty code adds the URL listener. A null code
                // throws NullPointerException here.
                if (videoCode!!.isNotEmpty()) {
                    binding.startUpYoutubePlayer.addYouTubePlayerListener(YouTubeUrlListener(videoCode))
                }
                return Unit
            }

            2 -> {
                val s = p1 as String
                val host = receiver as RegisterDeviceViewModel
                // This is a compare-and-set retry loop: it reads the current state, builds a copy
                // with the error set, and retries if another writer replaced the state in between,
                // so neither update overwrites the other.
                do {
                    val oldState = host.uiState.value
                    val newState = oldState.copy(error = s)
                } while (!host.uiState.compareAndSet(oldState, newState))
                return Unit
            }

            3 -> {
                val isLoading = p1 as Boolean
                val act = receiver as SplashScreenActivity
                // True shows the activity's loading indicator and false hides it; the Boolean cast
                // fails on null.
                if (isLoading) act.showLoading() else act.hideLoading()
                return Unit
            }

            4 -> {
                // The product map is passed unchanged to the onboarding view model as a
                // ProcessProducts event. The cast is unchecked, so wrong key or value types would
                // only fail later, where the map is read.
                val products = p1 as Map<String, com.android.billingclient.api.ProductDetails>
                val frag = receiver as GettingStartedFragment
                frag.viewModel.onEvent(OnBoardingUiEvent.ProcessProducts(products))
                return Unit
            }

            5 -> {
                val isAnnual = p1 as Boolean
                val host = receiver as SwitchSubscriptionVM
                host.onEvent(SwitchPlanUiEvents.LoadFrequency(isAnnual))
                return Unit
            }

            6 -> {
                // The scope argument is only checked by the cast. The branch returns a
                // BillingClientDisposable built around the captured client, which makes this
                // lambda fit a DisposableEffect body.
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
                // The whole link result is serialized to JSON with Gson and placed on the
                // clipboard as plain annotated text.
                clipboard.setText(AnnotatedString(Gson().toJson(linkResult)))
                return Unit
            }

            10 -> {
                (receiver as ShowClosedAccounts).showAccounts(p1 as AccountsByOrder?)
                return Unit
            }

            11 -> {
                // Any keyboard action routed here clears focus through the captured FocusManager;
                // the action scope itself is not used.
                p1 as KeyboardActionScope
                val focusManager = receiver as FocusManager
                focusManager.clearFocus()
                return Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<com.garnedor.bestbudget.data.model.response.TransactionsResult>?
                val frag = receiver as CategoryTransactions
                val binding = frag.binding
                // A null list and an empty list are treated alike: the no-data view is shown and
                // the recycler view keeps whatever adapter it already had.
                if (list == null || list.isEmpty()) {
                    show(binding.noData)
                } else {
                    hide(binding.noData)
                    // A new adapter is built for every non-empty list and stored on the fragment
                    // before being attached. Its first click callback ignores both arguments, and
                    // its second forwards each value to a NavTransitionLambda of kind 28.
                    frag.adapter = AdapterTransactionResultCategory(
                        list,
                        { _, _ -> },
                        { arrow.collectors.NavTransitionLambda(28)(it) },
                    )
                    binding.recyclerView.adapter = frag.adapter
                }
                return Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<com.garnedor.bestbudget.data.model.response.CategoryGroup>?
                val frag = receiver as RearrangeCategoryFragment
                val binding = frag.binding
                // A null list leaves both the adapter and the pending reorder request untouched.
                // Otherwise the view model's request is built from the same list the new adapter
                // shows, with the fragment passed to the adapter as its second argument.
                if (list != null) {
                    binding.categoryList.adapter = AdapterRearrangeCategoryGroup(list, frag)
                    ReorderCategoryGroupReq.mapFromCategoryGroup(list)
                    val req = ReorderCategoryGroupReq.mapFromCategoryGroup(list)
                    frag.viewModel.categoryAndGroupReorderReq = req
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
                // A null class is ignored; a non-null class is handed to the dashboard to show as
                // its chart fragment.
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
                // The device travels in a Bundle under the key "deviceDomain", so the destination
                // must read that same key. No navigation options or extras are passed.
                frag.findNavController().navigate(
                    R.id.deviceDetailsFragment,
                    Bundle().apply { putParcelable("deviceDomain", d) },
                    null,
                    null,
                )
                return Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as IncomeVsExpenseFragment).showRecords(p1 as ArrayList<FinancialRecord>?)
                return Unit
            }

            21 -> { (receiver as MortgageSummary).showSummary(p1 as MortgageSummaryRes?); return Unit }
            22 -> { (receiver as CategorySpendsFragment).showCategories(p1 as SpendingCategoryDomain); return Unit }
            23 -> { (receiver as SpendingAnalysisFragment).showAnalysis(p1 as SpendAnalysis?); return Unit }
            24 -> {
                val dir = p1 as Transaction.Direction?
                val frag = receiver as TransactionsFragment
                val binding = frag.binding
                // A null direction does nothing. INFLOW maps to page 0, OUTFLOW to page 1 and
                // TRANSFER to page 2, each switched without smooth-scroll animation. Any other
                // enum constant throws NoWhenBranchMatchedException.
                if (dir != null) {
                    if (dir == Transaction.Direction.INFLOW) {
                        binding.viewPager.setCurrentItem(0, false)
                    } else if (dir == Transaction.Direction.OUTFLOW) {
                        binding.viewPager.setCurrentItem(1, false)
                    } else if (dir == Transaction.Direction.TRANSFER) {
                        binding.viewPager.setCurrentItem(2, false)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    // The pending detail value is reset to null after each switch, so the view
                    // model no longer holds the direction that was just applied.
                    frag.viewModel.transactionDetailLiveData.value = null
                }
                return Unit
            }

            25 -> {
                // Identity comparison against the captured collection prints a self-reference as
                // "(this Collection)" instead of calling its toString again, which would recurse
                // without end.
                if (p1 === receiver) return "(this Collection)"
                return p1.toString()
            }

            26 -> {
                // Each map entry is printed as key=value. A key or value that is the map itself
                // prints "(this Map)", avoiding recursion, and a null value prints "null".
                val e = p1 as Map.Entry<*, *>
                val self = receiver as Map<*, *>
                return (if (e.key === self) "(this Map)" else e.key.toString()) + '=' +
                    (if (e.value === self) "(this Map)" else if (e.value == null) "null" else e.value.toString())
            }

            // Kind 27 of this R8-merged class ran a Kotlin stdlib internal (TypeReference's printing of a
            // type argument, through a private member): not app code.
            27 -> return Unit

            // This is the kind chosen by the secondary constructor; it runs the wrapped function
            // and returns its result unchanged.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                return (receiver as () -> Any?).invoke()
            }

            else -> {
                // False only for the first null value seen
                val ref = receiver as Ref.BooleanRef
                val result: Boolean
                // Only the first null input flips the flag and yields false. Later nulls and all
                // non-null inputs yield true. For example, inputs a, null, b, null give true,
                // false, true, true. As a filter predicate it would drop just the first null.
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
