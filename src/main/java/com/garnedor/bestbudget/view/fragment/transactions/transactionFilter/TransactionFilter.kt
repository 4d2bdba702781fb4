/*
 * Presents a transaction filter panel: a date range, direction types, statuses, and selectable
 * accounts, payees and categories. Selections live in a view model scoped to the host activity.
 * loadArguments first sets accountId and can reset that state. setupViews attaches listeners, and
 * setupShowListener binds the layout, builds the six filter sections, requests the data and
 * restores the checkbox states. The account and category adapters report changes through
 * onAccountsSelected and onSelectionChanged. Those update the selection maps and recompute the
 * tri-state "select all" checkboxes. onDestroy copies the direction types and statuses from
 * filterRequest back into the view model, and the next setupShowListener reads them from there.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import android.app.DatePickerDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.BestBudgetApp
import com.garnedor.bestbudget.data.model.FilterItem
import com.garnedor.bestbudget.databinding.FragmentTransactionFilterBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.accounts.AccountCategory
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.view.adapter.AccountsCallback
import com.garnedor.bestbudget.view.fragment.dashboard.topCharts.TopChartsCheckedListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterPayee
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.account.AdapterAccounts
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category.AdapterCategoryGroup
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category.CategoryCheckCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

@AndroidEntryPoint
class TransactionFilter :
    Hilt_TransactionFilter<FragmentTransactionFilterBinding, TransactionFilterVM>(FragmentTransactionFilterBinding::inflate),
    CategoryCheckCallback, AccountsCallback {

    /**
     * Scoped to the activity, so accountId and the selected accounts, categories and payees
     * outlive this fragment's view and are still there when the panel is shown again.
     */
    override val viewModel: TransactionFilterVM by activityViewModels()

    var payeeFilterAdapter: AdapterPayee? = null

    /**
     * The lateinit adapters must be assigned before applyAccountsFilter or applyCategoriesFilter
     * runs, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var accountFilterAdapterBudget: AdapterAccounts

    lateinit var accountFilterAdapterNonBudget: AdapterAccounts

    lateinit var accountFilterAdapterMortgage: AdapterAccounts

    lateinit var groupAdapterFilter: AdapterCategoryGroup

    val listener = FilterDataCallback(this, 0)

    /**
     * Returns true when every account is selected, false when none are, and null otherwise.
     * Example: two budget ids and one mortgage id selected gives selectedSize 3; with accountCount
     * 3 the result is true and hiddenCheck is checked.
     */
    fun updateAccountSelectAll(): Boolean? {
        // A missing accounts payload or a missing list counts as zero.
        val populationSize =
            (viewModel.accountsLiveData.value?.budgetAccounts?.size ?: 0) +
                    (viewModel.accountsLiveData.value?.investmentAndOthers?.size ?: 0) +
                    (viewModel.accountsLiveData.value?.mortgageAndLoans?.size ?: 0)

        // Counts ids across every account-type entry; a null map counts as zero selected.
        val selectedSize = viewModel.selectedAccounts?.entries?.sumOf { it.value.size } ?: 0

        // These two assignments use the loaded population, and the branches below then compare
        // against accountCount instead. When accountCount and selectedSize are both 0, the first
        // branch wins and returns true, while categoryCheck stays checked from this step.
        binding.hiddenCheck.isChecked = selectedSize == populationSize
        binding.categoryCheck.isChecked = selectedSize == 0

        if (selectedSize == viewModel.accountCount) {
            binding.hiddenCheck.isChecked = true
            return true
        } else if (selectedSize == 0) {
            binding.categoryCheck.isChecked = true  // <-- если ни одного выбора
            return false
        } else {
            binding.hiddenCheck.isChecked = false
            binding.categoryCheck.isChecked = false
            return null // Промежуточное состояние
        }
    }


    /**
     * Same tri-state result as updateAccountSelectAll, counted over the category ids in
     * selectedCategories.
     */
    fun updateCategorySelectAll(): Boolean? {
        val selectedSize = viewModel.selectedCategories?.entries?.sumOf { it.value.size } ?: 0

        // Because this test comes first, zero categories with zero selected returns true, not
        // false.
        if (selectedSize == viewModel.categoryCount) {
            binding.closedCheck.isChecked = true
            return true
        } else if (selectedSize == 0) {
            binding.accountCheck.isChecked = true
            return false
        } else {
            binding.accountCheck.isChecked = false
            binding.closedCheck.isChecked = false
            return null // Промежуточное состояние
        }
    }


    /**
     * Uses the payee counters kept by the view model instead of summing a map.
     */
    fun updatePayeeSelectAll(): Boolean? {
        val selectedSize = viewModel.selectedPayeeCount
        val populationSize = viewModel.payeeCount

        if (selectedSize == populationSize) {
            binding.reportCheck.isChecked = true
            return true
        } else if (selectedSize == 0) {
            binding.tagCheck.isChecked = true
            return false
        } else {
            binding.reportCheck.isChecked = false
            binding.tagCheck.isChecked = false
            return null // Промежуточное состояние
        }
    }

    override fun loadArguments() {
        super.loadArguments()
        // A non-null accountId narrows the panel to one account, and setupShowListener then skips
        // loading the account list.
        viewModel.accountId = arguments?.getString("accountId")
        // Absent arguments or a missing key give false, so selections from the shared view model
        // carry over unless a reset is asked for.
        if (arguments?.getBoolean("clearFilter") == true) {
            viewModel.resetFilter()
        }
    }

    /**
     * Several widgets share a listener class and differ only by the integer passed with the
     * fragment.
     */
    override fun setupViews() {
        binding.clearIcon.setOnClickListener(FilterClickListener(this, 2))
        binding.dateFilter.setOnCheckedChangeListener(TopChartsCheckedListener(this, 2))
        binding.endDateText.setOnClickListener(FilterClickListener(this, 0))
        binding.startDateText.setOnClickListener(FilterClickListener(this, 1))

        binding.titleText.setOnClickListener(FilterClickListener(this, 3))
        binding.applyText.setOnClickListener(FilterClickListener(this, 4))
        binding.incomeCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 10))
        binding.dateCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 11))
        binding.amountCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 0))
        binding.transferCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 7))
        binding.expenseCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 8))
        binding.noteCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 9))
        binding.hiddenCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 1))
        binding.categoryCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 2))
        binding.closedCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 5))
        binding.accountCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 6))
        binding.reportCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 3))
        binding.tagCheck.setOnCheckedChangeListener(FilterCheckChangeListener(this, 4))
    }


    /**
     * Stores the adapter's set under the enum name, drops the entry if it is empty, and then
     * recomputes the account tri-state. categoryCheck is unchecked first because the selection
     * just changed.
     */
    override fun onAccountsSelected(accountType: AccountCategory, selectedIds: HashSet<*>) {
        binding.categoryCheck.isChecked = false
        if (viewModel.selectedAccounts == null) {
            viewModel.selectedAccounts = LinkedHashMap()
        }

        // The cast throws ClassCastException if selectedIds is not of that type.
        viewModel.selectedAccounts!!.put(accountType.name, selectedIds as SelectedAccounts)
        // A null entry yields null from isEmpty, and orFalse turns that into false, so only
        // present, empty sets are removed.
        if (viewModel.selectedAccounts!![accountType.name]?.isEmpty().orFalse) {
            viewModel.selectedAccounts?.remove(accountType.name)
        }

        updateAccountSelectAll()
    }

    override fun onSelectionChanged(groupId: String, selected: LinkedHashSet<String>) {
        if (viewModel.selectedCategories == null) {
            viewModel.selectedCategories = LinkedHashMap()
        }

        viewModel.selectedCategories!!.put(groupId, LinkedHashSet())

        viewModel.selectedCategories!!.put(groupId, selected)
        try {
            // Iterates over a copy, because after applyCategoriesFilter(true) the adapter's map
            // and selectedCategories are the same object, and removing while iterating it directly
            // would fail. Any exception, including an unassigned groupAdapterFilter, is printed
            // and swallowed, so the tri-state update still runs.
            groupAdapterFilter.checkedIdsByGroup?.toMap()?.forEach {
                if (it.value.isEmpty()) {
                    viewModel.selectedCategories?.remove(it.key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateCategorySelectAll()

    }

    override fun onDestroy() {
        super.onDestroy()
        // If filterRequest is null, both lists become null and every direction and status checkbox
        // starts unchecked next time.
        viewModel.directionTypes = viewModel.filterRequest?.getDirectionType()
        viewModel.statuses = viewModel.filterRequest?.getStatus()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are re-registered with each new view.
        viewModel.accountsLiveData.observe(viewLifecycleOwner, FilterDataCallback(this, 3))
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, FilterDataCallback(this, 4))
        viewModel.payeesLiveData.observe(viewLifecycleOwner, FilterDataCallback(this, 5))
    }

    override fun setupShowListener() {
        super.setupShowListener()
        binding.setFilter(this)

        Inset.applyPaddingInsets(5, binding.root)
        // Both date hints show the display form of the user's configured date pattern.
        binding.endDateText.hint =
            UserDateFormat.getDisplayFormat(UserDateFormat.fromPattern(ApplicationData.dateFormat))

        binding.startDateText.hint =
            UserDateFormat.getDisplayFormat(UserDateFormat.fromPattern(ApplicationData.dateFormat))


        // The accounts section starts selected only when no single account was passed in.
        val items = listOf(
            FilterItem(
                drawableSrc = 2131231090,
                filterName = 2132017411,
                viewGroupToShow = binding.dateFilter
            ), FilterItem(
                drawableSrc = 2131231319,
                filterName = 2132018126,
                viewGroupToShow = binding.typeFilter
            ), FilterItem(
                drawableSrc = 2131231294,
                filterName = 2132018047,
                viewGroupToShow = binding.statusFilter
            ), FilterItem(
                drawableSrc = 2131230994,
                filterName = 2132017207,
                viewGroupToShow = binding.accountsFilter,
                isSelected = viewModel.accountId == null
            ),
            FilterItem(
                drawableSrc = 2131231234,
                filterName = 2132017846,
                viewGroupToShow = binding.payeesFilter
            ),
            FilterItem(
                drawableSrc = 2131231054,
                filterName = 2132017329,
                viewGroupToShow = binding.categoryFilter
            )
        )
        binding.categoryList.adapter =
            AdapterFilter(items, TransactionFilterAction(this, 1))
        // A null or empty accountId both count as no account, so the full account list is fetched.
        if (viewModel.accountId.isNullOrEmpty()) viewModel.getAccounts()
        viewModel.getCategories()
        viewModel.getPayees()

        // Each direction checkbox mirrors one string in directionTypes. A null list leaves the box
        // unchecked through orFalse.
        binding.transferCheck.isChecked = viewModel.directionTypes?.contains("Inflow").orFalse
        binding.expenseCheck.isChecked = viewModel.directionTypes?.contains("Outflow").orFalse
        binding.noteCheck.isChecked = viewModel.directionTypes?.contains("Transfer").orFalse

        // The status checkboxes are restored from statuses in the same way.
        binding.incomeCheck.isChecked = viewModel.statuses?.contains("Cleared").orFalse
        binding.dateCheck.isChecked = viewModel.statuses?.contains("Pending").orFalse
        binding.amountCheck.isChecked = viewModel.statuses?.contains("Reconciled").orFalse

        // -1 means no date option was chosen. check() fires the group's change listener set in
        // setupViews, and the date texts are filled only when weekRadio ends up checked.
        if (viewModel.selectedIndex != -1) {
            binding.dateFilter.check(viewModel.selectedIndex)
            if (binding.weekRadio.isChecked) {
                binding.endDateText.text = viewModel.filterRequest?.getStartDate()
                binding.startDateText.text = viewModel.filterRequest?.getEndDate()
            }
        }

    }

    /**
     * true selects every loaded account of all three kinds in both the view model and the
     * adapters; false empties the view model map and gives each adapter a marker selection. Either
     * way, all three adapters are fully rebound.
     */
    fun applyAccountsFilter(apply: Boolean) {
        if (apply) {
            viewModel.selectedAccounts = LinkedHashMap()

            // Null account ids become empty strings. Unlike onAccountsSelected, empty kinds are
            // kept here: with two budget accounts and no mortgages, "Mortgage" maps to an empty
            // set.
            viewModel.selectedAccounts?.let { map ->
                map["Budget"] =
                    viewModel.accountsLiveData.value?.budgetAccounts.orEmpty()
                        .map { it.accountId.orEmpty() }.toSet()

                map["NonBudget"] =
                    viewModel.accountsLiveData.value?.investmentAndOthers.orEmpty()
                        .map { it.accountId.orEmpty() }.toSet()

                map["Mortgage"] =
                    viewModel.accountsLiveData.value?.mortgageAndLoans.orEmpty()
                        .map { it.accountId.orEmpty() }.toSet()

                // Set selected account IDs in each adapter
                accountFilterAdapterBudget.selectedAccountIds = map["Budget"]
                accountFilterAdapterNonBudget.selectedAccountIds = map["NonBudget"]
                accountFilterAdapterMortgage.selectedAccountIds = map["Mortgage"]

            }
        } else {
            // Reset selected accounts and clear selection for each adapter
            viewModel.selectedAccounts = LinkedHashMap()

            // Each adapter gets a one-element set holding "-1" rather than an empty set.
            accountFilterAdapterBudget.selectedAccountIds = setOf("-1")
            accountFilterAdapterNonBudget.selectedAccountIds = setOf("-1")
            accountFilterAdapterMortgage.selectedAccountIds = setOf("-1")

        }

        // Notify adapters to update UI
        accountFilterAdapterBudget.notifyDataSetChanged()
        accountFilterAdapterNonBudget.notifyDataSetChanged()
        accountFilterAdapterMortgage.notifyDataSetChanged()
    }


    /**
     * true fills selectedCategories with every category id, keyed by group id. false empties both
     * the map and the adapter's selection.
     */
    fun applyCategoriesFilter(apply: Boolean) {
        // The new map is filled per group, and null group or category ids become empty strings.
        if (apply) {
            // Select every category of every group
            viewModel.selectedCategories = LinkedHashMap()

            viewModel.categoriesLiveData.value.orEmpty().forEach { group ->
                viewModel.selectedCategories!!.set(
                    key = group.categoryGroupId.orEmpty(),
                    value = group.categories.map { it.categoryId.orEmpty() }.toSet()
                )
            }
            // The adapter and the view model now hold the same map instance, so an edit through
            // either is seen by both.
            groupAdapterFilter.checkedIdsByGroup = viewModel.selectedCategories
        } else {
            // Clear the category selection
            groupAdapterFilter.checkedIdsByGroup = LinkedHashMap()
            // On clear, the adapter and the view model get two separate empty maps.
            viewModel.selectedCategories = LinkedHashMap()
        }

        groupAdapterFilter.notifyDataSetChanged()
    }

    /**
     * Opens on today's date. On confirmation, callback receives the same Calendar with the chosen
     * day set; month is zero-based and the time of day stays as it was when the picker was built.
     * When setMinDate is true, selectedDate must be non-null or the !! throws.
     */
    fun showDatePicker(setMinDate: Boolean, callback: (Calendar) -> Unit) {
        // Получаем текущий год, месяц и день
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Создаем DatePickerDialog
        val dpd = DatePickerDialog(
            /* context = */
            mContext,
            2132083007,
            /* listener = */
            { _, theYear, monthOfYear, dayOfMonth ->
                calendar.set(theYear, monthOfYear, dayOfMonth)

                callback(calendar)

            },
            /* year = */
            year,
            /* monthOfYear = */
            month,
            /* dayOfMonth = */
            day
        )
        if (setMinDate) {
            dpd.datePicker.minDate = viewModel.selectedDate!!.time
        }

        // Future dates cannot be picked: the upper bound is the current time from the app's
        // kronosClock.
        dpd.datePicker.maxDate =
            ApplicationData.bestBudgetAppInstance.kronosClock.getCurrentTimeMs()
        dpd.show()
    }

    companion object {
        @JvmStatic
        fun toggleCheckBox(checkBox: AppCompatCheckBox) {
            // Changing isChecked fires the box's OnCheckedChangeListener, so toggling a box wired
            // in setupViews runs its FilterCheckChangeListener.
            checkBox.isChecked = !checkBox.isChecked
        }
    }
}
