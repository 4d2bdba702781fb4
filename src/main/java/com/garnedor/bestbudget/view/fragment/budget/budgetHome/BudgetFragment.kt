package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.DialogDatePickerBinding
import com.garnedor.bestbudget.databinding.FragmentBudgetBinding
import com.garnedor.bestbudget.databinding.LayoutAllocateByBinding
import com.garnedor.bestbudget.databinding.LayoutGlobalAllocationBinding
import com.garnedor.bestbudget.databinding.PopupExpandCollapseBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.dateUtils.DateTool
import com.garnedor.bestbudget.utils.extensions.defaultDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.getThemedColor
import com.garnedor.bestbudget.utils.extensions.initNumberFormat
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.AdapterMonth
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui.BudgetAllocationsCompose
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BudgetFragment :
    BaseFragment<FragmentBudgetBinding, BudgetViewModel>(
        FragmentBudgetBinding::inflate
    ) {
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    override val viewModel: BudgetViewModel by viewModels()
    lateinit var popupExpandCollapseBinding: PopupExpandCollapseBinding
    lateinit var popupWindow: PopupWindow
    lateinit var calendarDialog: CustomDialog<DialogDatePickerBinding>
    /**
     * The overview bar and sheet are hidden while the keyboard is shown.
     */
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        binding.apply {
            relativeLayoutOverview.isVisible = !isVisible
            overviewBinding.root.isVisible = !isVisible
        }
    }

    override fun onAfterViewCreated() {
        super.onAfterViewCreated()
        setCalendar()
    }

    override fun onBeforeCreate() {
        val focusCategory = arguments?.getString("FOCUS_CATEGORY")
        viewModel.onEvent(BudgetUiEvent.FocusBundleCategory(focusCategory))
        if(arguments?.getBoolean("ALLOCATE_GLOBALLY") == true) showGlobalAllocationSheet()
        // Arguments are cleared after being read, so a later onBeforeCreate on this instance
        // neither refocuses the category nor reopens the allocation sheet.
        arguments?.clear()
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(13, binding.root)
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.overviewBinding.root).apply {
            isHideable = true
            // If reading the overview height fails, the peek height falls back to 0.
            val peekHeight = try {
                binding.relativeLayoutOverview.height
            } catch (e: Exception) {
                0
            }
            setPeekHeight(peekHeight)
        }
        // Tapping the sheet hides it, and tapping the overview bar brings it back collapsed.
        binding.overviewBinding.root.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.relativeLayoutOverview.setOnClickListener {
           bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.composeView.setContent {
            MaterialTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                uiState.navigateToCategory?.let { category ->
                    val bundle = Bundle().apply {
                        putParcelable("category", category) // Pass the category object
                        putString("selectedDate", viewModel.selectedDate?.let { formatDate("yyyy-MM-dd'T'HH:mm:ss.sss'Z'", it) })
                    }
                    findNavController().navigate(
                        R.id.subCategoryFragment,
                        bundle
                    )
                    // The event is cleared right after navigating, so a recomposition with the
                    // same state does not navigate a second time.
                    viewModel.onEvent(BudgetUiEvent.ClearEvents)
                }
                BudgetAllocationsCompose(
                    focusedCategory = uiState.focusCategory,
                    uiEvent = viewModel::onEvent,
                    groups = uiState.groups,
                    isPullToRefresh = uiState.isRefreshing,
                    availToBudget = uiState.availToBudget,
                    overSpentCount = uiState.overSpentCount,
                )

                if (uiState.navigateToOverSpentScreen) {
                    val bundle = Bundle().apply {
                        putString("selectedDate", viewModel.selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) })
                    }
                    Timber.tag("DATER OLD")
                    Timber.b("${viewModel.selectedDateLiveData.value}")

                    Timber.tag("DATER NEW")
                    Timber.b(viewModel.selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) })
                    findNavController().navigate(
                        R.id.overSpentFragment,
                        bundle
                    )
                    // This is cleared for the same reason as the category navigation: one
                    // navigation per event.
                    viewModel.onEvent(BudgetUiEvent.ClearEvents)
                }
                if(uiState.allocateGlobally) showGlobalAllocationSheet()
            }
        }
        calendarDialog = CustomDialog.create(
            context = attachedContext,
            binder = DialogDatePickerBinding::inflate
        ).apply {
            cancelable = true
        }
    }
    fun setCalendar(){
        val now = defaultDate(this)
        // postValue delivers later on the main thread, so selectedDate is set directly and the
        // footer is written now rather than waiting for the observer.
        viewModel.selectedDateLiveData.postValue(now)
        viewModel.selectedDate = now
        // pendingMonthIndex holds a calendar year here, not a month.
        viewModel.pendingMonthIndex = Calendar.getInstance().get(Calendar.YEAR)
        binding.footerText.text = formatDate("MMM yyyy", now)
        // This runs after onBeforeViewCreated has created calendarDialog, so the adapter is
        // actually built.
        updateCalendar()
    }

    /**
     * One sheet is created lazily and reused by every loadAllocationStats call, unlike the global
     * allocation sheet, which is built new each time.
     */
    private val allocationOverviewSheet by lazy {
        val sheet = BottomSheet.create(
            attachedContext,
            false,
            LayoutAllocateByBinding::inflate
        )
        sheet
    }

    private fun showGlobalAllocationSheet() {
        val sheet = BottomSheet.create(
            attachedContext,
            false,
            LayoutGlobalAllocationBinding::inflate
        )
        sheet.show()

        sheet.withBinding<LayoutGlobalAllocationBinding> {
            completedBtn.setOnClickListener {
                // The chosen year becomes the pending year before data is refetched for the
                // selected date.
                viewModel.pendingMonthIndex = selectedYear.value.toInt()
                viewModel.fetchData(
                    viewModel.selectedDateLiveData.value ?: defaultDate(this@BudgetFragment))
                sheet.dismiss()
            }
            // Both lastTransactionDate and todayDate must already be loaded; a null in either
            // throws here.
            monthFrom.text = requireContext().getString(R.string.month_from_last_transaction, formatDate("MMM", viewModel.lastTransactionDate!!))
            monthTo.text = requireContext().getString(R.string.month_from_today, formatDate("MMM", viewModel.todayDate!!))
            // The year defaults to the selected date's year, or to defaultDate's year when nothing
            // is selected.
            selectedYear.value = viewModel.selectedDateLiveData.value?.let { formatDate("yyyy", it) } ?: formatDate("yyyy", defaultDate(this@BudgetFragment))
            thisYear.setOnClickListener {
                this.thisYear.setActivated(true)
                this.lastTransactionDate.setActivated(false)
                selectedYear.value = formatDate("yyyy", defaultDate(this@BudgetFragment))
            }
            lastTransactionDate.setOnClickListener {
                this.lastTransactionDate.setActivated(true)
                this.thisYear.setActivated(false)
                selectedYear.value = viewModel.lastTransactionDate?.let { formatDate("yyyy", it) }
            }
            uiState.currentBalanceFormatted.observe(sheet) {
                this.currentBalance.text = it.sum()
            }
            typeAmount.observe(sheet){
                // isMax is true whenever the typed text has at least one digit: "12" gives true,
                // and "" gives false.
                val max = typeAmount.value.filter { it.isDigit() }.isNotEmpty()
                isMax.value = max
                input.text = typeAmount.value
            }
            allocateAll.setOnClickListener {
                isMax.value = true
                typeAmount.value = "${uiState.currentBalance.value}"
            }
            lifecycleScope.launch {
                val count = viewModel.getTransactionCountSinceLastDate()
                // A count of 0 reads "No transaction(s)"; any other count is shown as a number.
                transCount.text = "${if(count == 0) "No" else count} transaction(s) since last reconcile date"
            }
        }
        // This clears the event that set allocateGlobally, so the call from the composition does
        // not open another sheet on the next recomposition.
        viewModel.onEvent(BudgetUiEvent.ClearEvents)
    }
    fun loadAllocationStats(title: String, percent: Double) {
        allocationOverviewSheet.show()

        viewModel.getAllocationStats {
            allocationOverviewSheet.withBinding<LayoutAllocateByBinding>{
                this.budgetTitle.text = title
                this.budgetType.text = "$percent%"
                val budgetAvgStats = getString(R.string.average_by_previous_months, first, second)
                val budgetTargetStats = getString(R.string.this_months_target, third)

                avgBudget.text = budgetAvgStats + initNumberFormat(first, true, prependDollarSymbol = true)
                idealBudget.text = budgetTargetStats + initNumberFormat(third, true, prependDollarSymbol = true)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.categoryGroupLiveData.observe(viewLifecycleOwner){data ->
            binding.availableLayout.availBudget.text = data.budget
            // The sign is flipped before the test, so a positive budgetRaw gets colorAccent and
            // zero, null or negative gets colorPrimary. For example, 500 gives -500 < 0, which is
            // accent; -200 gives 200, which is primary.
            binding.availableLayout.availBudget.setTextColor(requireContext().getThemedColor(if(-(data.budgetRaw ?: 0L) < 0) android.R.attr.colorAccent else R.attr.colorPrimary))
            binding.overspentLayout.val2.text = data.totalOverspent
            binding.actLayout.val2.text = data.totalActivity
        }
        viewModel.selectedDateLiveData.observe(viewLifecycleOwner){
            binding.footerText.text = formatDate("MMM yyyy", it)
        }
    }
    fun updateCalendar(){
        // The dialog is created in onBeforeViewCreated; nothing to update before that.
        if (!::calendarDialog.isInitialized) return
        // The adapter is rebuilt on every call, and its callback stores only the year; the month
        // argument is ignored.
        val adapter = AdapterMonth(
            list = viewModel.getMonths(),
            selectedYear = viewModel.pendingMonthIndex.toString(),
            defaultDate = viewModel.categoryGroupLiveData.value?.lastTransactionDate?.parseDate(
                dateFormat = "yyyy-MM"
            ) ?: defaultDate(this),
            todayDate = DateTool.ofNextMonth(defaultDate(this))
        ) { month, year ->
            viewModel.pendingMonthIndex = year
        }
        calendarDialog.binding.recyclerView.adapter = adapter
        // On dismiss, the pending date becomes the selected date, and the observer then updates
        // the footer.
        calendarDialog.onDismiss {
            with(viewModel){
                this.selectedDateLiveData.postValue(this.pendingSelectedDate)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This drops the current composition and its remembered state before category data is
        // fetched again.
        binding.composeView.disposeComposition()
        viewModel.getCategoryData()
    }

    override fun onViewBound() {
        binding.apply {
            firstIcon.setOnClickListener {
                calendarDialog.show()
            }
            thirdIcon.setOnClickListener {
                findNavController().navigate(
                    R.id.budgetAnalysisFragment)
            }
            contentLayout.setOnClickListener {
                findNavController().navigate(
                    R.id.budgetAnalysisFragment
                )
            }
            titleView.setOnClickListener {
                findNavController().navigate(
                    R.id.allocationDetailsFragment
                )
            }
            secondIcon.setOnClickListener {
                findNavController().navigate(R.id.groupableTransactionsFragment)
            }
        }
    }
}
