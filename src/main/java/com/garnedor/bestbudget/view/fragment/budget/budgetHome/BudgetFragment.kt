/*
 * Builds the budget screen for a chosen month: Compose content driven by viewModel.uiState, a
 * hideable overview bottom sheet, a month-picker dialog and allocation bottom sheets. The fragment
 * passes its launch arguments to the view model as events before its view exists, then sets up the
 * sheet, Compose content and dialog, and fills the picker. Navigation and sheet requests arrive as
 * flags in uiState; after acting on one, it sends ClearEvents. The chosen month is kept twice in
 * the view model, as the plain selectedDate field and as selectedDateLiveData, and dismissing the
 * dialog republishes the field through the LiveData.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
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
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter.AdapterMonth
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui.BudgetAllocationsCompose
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import timber.log.Timber

@AndroidEntryPoint
class BudgetFragment :
    Hilt_BudgetFragment<FragmentBudgetBinding, BudgetViewModel>(
        FragmentBudgetBinding::inflate
    ) {
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    override val viewModel: BudgetViewModel by viewModels()
    lateinit var popupBinding: PopupExpandCollapseBinding
    lateinit var popupWindow: PopupWindow
    lateinit var calendarDialog: CustomDialog<DialogDatePickerBinding>
    /**
     * When the keyboard shows, the overview bar and the sheet root are both set to GONE, and they
     * come back when it hides.
     */
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        binding.apply {
            relativeLayoutOverview.isVisible = !isVisible
            overviewBinding.root.isVisible = !isVisible
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        setCalendar()
    }

    override fun onBeforeCreate() {
        // A missing key gives null, which is still sent as a FocusBundleCategory event.
        val focusCategory = arguments?.getString("FOCUS_CATEGORY")
        viewModel.onEvent(BudgetUiEvent.FocusBundleCategory(focusCategory))
        if(arguments?.getBoolean("ALLOCATE_GLOBALLY") == true) showGlobalAllocationSheet()
        // Clearing the bundle makes these arguments one-shot: a later call finds no keys, so
        // FocusBundleCategory gets null and the global sheet is not reopened.
        arguments?.clear()
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(13, binding.root)
        // isHideable must be true for the STATE_HIDDEN request on tap below to be accepted.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.overviewBinding.root).apply {
            isHideable = true
            // The peek height is the overview bar's, read once the bar is laid out.
            binding.relativeLayoutOverview.doOnLayout { setPeekHeight(it.height) }
        }
        // Tapping the expanded sheet hides it, and tapping the overview bar brings it back to the
        // collapsed peek height.
        binding.overviewBinding.root.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.relativeLayoutOverview.setOnClickListener {
           bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.composeView.setContent {
            MaterialTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // This block runs inside composition, so ClearEvents is sent after navigating, so
                // the same navigateToCategory value does not trigger another navigate on the next
                // recomposition.
                uiState.navigateToCategory?.let { category ->
                    val bundle = Bundle().apply {
                        putParcelable("category", category) // Pass the category object
                        // A null selectedDate puts a null string under "selectedDate".
                        putString("selectedDate", viewModel.selectedDate?.let { formatDate("yyyy-MM-dd'T'HH:mm:ss.sss'Z'", it) })
                    }
                    findNavController().navigate(
                        R.id.subCategoryFragment,
                        bundle
                    )
                    viewModel.onEvent(BudgetUiEvent.ClearEvents)
                }
                BudgetAllocationsCompose(
                    title = uiState.focusCategory.orEmpty(),
                    onEvent = viewModel::onEvent,
                    groups = uiState.groups,
                    refreshing = uiState.isRefreshing,
                    allocationAmount = uiState.availToBudget,
                    overSpentCount = uiState.overSpentCount,
                )

                // The month is sent as a four-digit year, a hyphen and a two-digit month, taken
                // from selectedDateLiveData rather than the selectedDate field used above.
                if (uiState.navigateToOverSpentScreen) {
                    val bundle = Bundle().apply {
                        putString("selectedDate", viewModel.selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) })
                    }
                    Timber.tag("DATER OLD")
                    Timber.d("${viewModel.selectedDateLiveData.value}")

                    Timber.tag("DATER NEW")
                    Timber.d(viewModel.selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) })
                    findNavController().navigate(
                        R.id.overSpentFragment,
                        bundle
                    )
                    viewModel.onEvent(BudgetUiEvent.ClearEvents)
                }
                // This is also called from composition; showGlobalAllocationSheet itself sends
                // ClearEvents once the sheet is shown.
                if(uiState.allocateGlobally) showGlobalAllocationSheet()
            }
        }
        calendarDialog = CustomDialog.create(
            attachedContext,
            DialogDatePickerBinding::inflate
        ).apply {
            setCancelable(true)
        }
    }
    /**
     * postValue delivers to observers later on the main thread, while selectedDate is assigned at
     * once, so for a short time the field is ahead of the LiveData.
     */
    fun setCalendar(){
        val now = defaultDate(this)
        viewModel.selectedDateLiveData.postValue(now)
        viewModel.selectedDate = now
        // The year picker starts at the current calendar year.
        viewModel.pickerYear = Calendar.getInstance().get(Calendar.YEAR)
        // The footer shows the abbreviated month name and the year of the current default date.
        binding.footerText.text = formatDate("MMM yyyy", now)
        updateCalendar()
    }

    /**
     * The sheet is built on first access to value and reused afterwards, so every
     * loadAllocationStats call shows the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    val allocationOverviewSheet = lazy(BudgetFragmentAction(this, 0)) as Lazy<BottomSheet<LayoutAllocateByBinding>>

    /**
     * Unlike allocationOverviewSheet, a new sheet is created and bound on every call.
     */
    private fun showGlobalAllocationSheet() {
        val sheet = BottomSheet.create(
            attachedContext,
            false,
            LayoutGlobalAllocationBinding::inflate
        )
        sheet.withBinding(GlobalAllocationSheetBinder(this, sheet))
        sheet.show()
        viewModel.onEvent(BudgetUiEvent.ClearEvents)
    }
    /**
     * The sheet is shown before the stats arrive, and the title and amount are held in the
     * callback for when they do.
     */
    fun loadAllocationStats(title: String, amount: Double) {
        allocationOverviewSheet.value.show()
        viewModel.getAllocationStats(StatsLoadedCallback(this, title, amount))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with the next view.
        viewModel.categoryGroupLiveData.observe(viewLifecycleOwner, BudgetFragmentObserver(this, 1)::invoke)
        viewModel.selectedDateLiveData.observe(viewLifecycleOwner, BudgetFragmentObserver(this, 2)::invoke)
    }
    fun updateCalendar(){
        // The dialog is created in onBeforeViewCreated; nothing to update before that.
        if (!::calendarDialog.isInitialized) return
        // The picker's start month comes from lastTransactionDate parsed as "yyyy-MM"; if there is
        // no group data, no date, or a null parse result, it falls back to defaultDate. The end is
        // the month after defaultDate.
        val adapter = AdapterMonth(
            monthList = viewModel.months,
            monthYear = viewModel.pickerYear.toString(),
            startDate = viewModel.categoryGroupLiveData.value?.lastTransactionDate?.parseDate(
                "yyyy-MM"
            ) ?: defaultDate(this),
            endDate = DateTool.ofNextMonth(defaultDate(this)),
            listener = BudgetFragmentObserver(this, 0)
        )
        calendarDialog.binding.recyclerView.adapter = adapter
        // Dismissing republishes selectedDate through selectedDateLiveData, so its observer runs
        // again with whatever the field holds at that moment, even if unchanged.
        calendarDialog.setOnDismissListener {
            with(viewModel){
                this.selectedDateLiveData.postValue(this.selectedDate)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The existing composition is disposed and getCategoryGroupByDate is called each time the
        // fragment resumes.
        binding.composeView.disposeComposition()
        viewModel.getCategoryGroupByDate()
    }

    override fun onViewBound() {
        binding.apply {
            // Numbered BudgetFragmentClickListener instances handle the three header buttons.
            firstIcon.setOnClickListener(BudgetFragmentClickListener(this@BudgetFragment, 9))
            btnToday.setOnClickListener(BudgetFragmentClickListener(this@BudgetFragment, 10))
            ivMore.setOnClickListener(BudgetFragmentClickListener(this@BudgetFragment, 11))
            // The third icon and the content layout both open the same analysis screen.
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
            // The categories icon opens category management (BudgetFragmentClickListener 7).
            secondIcon.setOnClickListener(BudgetFragmentClickListener(this@BudgetFragment, 7))
        }
    }
}
