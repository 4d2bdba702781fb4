/*
 * Keeps the budget screen's state for one selected month and turns the repository's category
 * groups into the rows the screen shows. Loads run through getCategoryGroupByDate, which maps each
 * successful response into uiState and also posts the raw response to categoryGroupLiveData. UI
 * events arrive through onEvent; most of them edit uiState in place, and a saved manual allocation
 * triggers a full reload. Loading and manual allocation read selectedDate, while the stats and
 * global allocation calls read selectedDateLiveData, so whoever changes the month must set both.
 * Navigation and allocation flags stay set until a ClearEvents event resets them.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.MonthModel
import com.garnedor.bestbudget.data.model.request.AllocateStatsReq
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases.ManualAllocationUseCase
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen-scoped view model that Hilt injects with the category repository and the manual
 * allocation use case.
 */
@HiltViewModel
class BudgetViewModel @Inject constructor(
    val repository: CategoryRepository,
    private val manualAllocationUseCase: ManualAllocationUseCase
) : BaseViewModel() {
    /**
     * BudgetUiState is built from positional arguments here, so a change to its parameter order
     * must be matched in this call.
     */
    private val _uiState = MutableStateFlow(
        BudgetUiState(false, emptyList(), 0, null, false, false, 0.0, false, null)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * A single request object shared by every getAllocationStats call; each call overwrites its
     * inputDate before sending it.
     */
    val allocateStatsReq = AllocateStatsReq()
    /**
     * A single request object shared by every globalAllocation call; each call replaces both its
     * inputDate and its allocateStats.
     */
    val globalAllocationReq = GlobalAllocationReq()
    /**
     * Twelve entries in calendar order, with Jan at index 0 and Dec at index 11.
     */
    var months: List<MonthModel> = listOf(
        MonthModel("Jan"), MonthModel("Feb"), MonthModel("Mar"), MonthModel("Apr"),
        MonthModel("May"), MonthModel("Jun"), MonthModel("Jul"), MonthModel("Aug"),
        MonthModel("Sep"), MonthModel("Oct"), MonthModel("Nov"), MonthModel("Dec"),
    )
    /**
     * Supplies the month for the stats and global allocation requests, separately from
     * selectedDate.
     */
    val selectedDateLiveData = MutableLiveData<Date?>()
    /**
     * Holds the raw response from the last successful load; OnCategorySelected searches this
     * rather than uiState. postValue applies the value asynchronously, so it can trail uiState for
     * a moment.
     */
    val categoryGroupLiveData = MutableLiveData<CategoryGroupRes?>()
    var currentMonthIndex = 0
    var selectedDate: Date? = null
    var pickerYear: Int? = null
    /**
     * Only the load coroutine is tracked, so a reload can cancel it; allocation coroutines are not
     * kept here.
     */
    private var categoryJob: Job? = null


    /**
     * Starts a load for the month in selectedDate and collects every state the repository emits,
     * updating uiState each time.
     */
    fun getCategoryGroupByDate() {
        // Cancels the previous collection so that two loads never write groups in turn.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            // A null selectedDate, or a null result from formatDate, ends the coroutine before
            // isLoading is set, so the state stays as it was. The pattern yields a four-digit
            // year, a dash and a two-digit month.
            val inputDate = formatDate("yyyy-MM", selectedDate ?: return@launch) ?: return@launch
            _uiState.update { it.copy(isLoading = true) }
            // Emissions keep arriving until the scope ends or the next load starts. Each success
            // replaces the whole group list. flowOn moves only the upstream repository work to IO,
            // so the state updates run in viewModelScope.
            repository.observeCategoryById(inputDate).flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> {
                            // An error clears both loading flags but keeps the previous groups on
                            // screen.
                            postMessage(state.message)
                            _uiState.update { it.copy(isLoading = false, isRefreshing = false) }
                        }

                        is ApiState.Success -> {
                            val groups = state.data
                            // Missing response fields become safe defaults: null ids and names
                            // turn into empty strings, null amounts into 0.0 and null lists into
                            // empty lists.
                            _uiState.update { currentState ->
                                currentState.copy(
                                    groups = groups?.openCategory?.map { category ->
                                        val row = BudgetGroup(
                                            groupId = category?.categoryGroupId.orEmpty(),
                                            groupName = category?.categoryGroupName.orEmpty(),
                                            allocatedAmount = category?.amountAllocated ?: 0.0,
                                            availableAmount = category?.amountAvailable ?: 0.0,
                                            categories = category?.categories?.map { cat ->
                                                BudgetCategory(
                                                    categoryId = cat?.categoryId.orEmpty(),
                                                    groupId = cat?.categoryGroupId.orEmpty(),
                                                    categoryName = cat?.categoryName.orEmpty(),
                                                    allocatedAmount = cat?.amountAllocated ?: 0.0,
                                                    availableAmount = cat?.amountAvailable ?: 0.0,
                                                    amountState = TextFieldValue()
                                                )
                                            } ?: emptyList()
                                        )
                                        // Keep the expanded state a group had before the reload
                                        val isExpandable =
                                            currentState.groups.find { it.groupId == category?.categoryGroupId }?.isExpanded
                                                ?: true
                                        // Every category's text field is rebuilt from its server
                                        // amount, with the cursor collapsed at the end, so text
                                        // typed but not yet saved is lost on each reload. For
                                        // example, a formatted amount of five characters puts the
                                        // cursor at offset 5.
                                        row.copy(
                                            categories = row.categories.map { cat ->
                                                cat.copy(
                                                    amountState = TextFieldValue(
                                                        text = formatAmount(cat.allocatedAmount),
                                                        selection = TextRange(formatAmount(cat.allocatedAmount).length)
                                                    )
                                                )
                                            }, isExpanded = isExpandable
                                        )
                                    }.orEmpty(),
                                    isLoading = false,
                                    overSpentCount = groups?.overSpentCategoryCount ?: 0,
                                    availToBudget = groups?.availableToBudget ?: 0.0,
                                    isRefreshing = false
                                )
                            }
                            // The raw response is posted only after uiState already holds the
                            // mapped rows.
                            categoryGroupLiveData.postValue(groups)
                        }
                    }
                }
        }
    }


    /**
     * Dispatches each screen event to a state change or a request; only OnAmountAllocated and
     * OnRefresh reach the network.
     */
    fun onEvent(event: BudgetUiEvent) {
        when (event) {
            is BudgetUiEvent.OnGlobalAllocationClick -> {
                // One-shot flag; it stays true until the screen sends ClearEvents.
                _uiState.update {
                    it.copy(
                        allocateGlobally = true
                    )
                }
            }

            is BudgetUiEvent.OnOverSpentClick -> {
                _uiState.update {
                    it.copy(
                        navigateToOverSpentScreen = true
                    )
                }
            }

            // Resets all three one-shot fields together, so the screen does not act on them twice.
            BudgetUiEvent.ClearEvents -> {
                _uiState.update {
                    it.copy(
                        navigateToCategory = null, navigateToOverSpentScreen = false, allocateGlobally = false
                    )
                }
            }

            is BudgetUiEvent.FocusBundleCategory -> {
                // Stores only the id of the focused category; UnFocusBundleCategory clears it.
                _uiState.update {
                    it.copy(
                        focusCategory = event.categoryId
                    )
                }
            }

            is BudgetUiEvent.UnFocusBundleCategory -> {
                _uiState.update {
                    it.copy(
                        focusCategory = null
                    )
                }
            }

            is BudgetUiEvent.OnAmountAllocated -> {
                // This coroutine is not stored in categoryJob, so a reload does not cancel it, and
                // it keeps collecting until its flow ends.
                viewModelScope.launch {
                    manualAllocationUseCase(
                        event.categoryId,
                        event.amount,
                        selectedDate
                    ).flowOn(Dispatchers.IO).collect { state ->
                        when (state) {
                            is ApiState.Error -> {
                                // On failure the text field keeps what the user typed, since no
                                // reload runs.
                                postMessage(state.message)

                            }

                            is ApiState.Success -> {
                                // Each success reloads the whole month, which cancels any load
                                // already running and replaces every text field with the saved
                                // amounts.
                                getCategoryGroupByDate()
                            }
                        }

                    }
                }
            }

            is BudgetUiEvent.OnAmountAllocatedChange -> {
                // Only the matching category's text field changes; allocatedAmount stays at the
                // server value until a save and the reload after it.
                _uiState.update { state ->
                    val newGroups = state.groups.map { group ->
                        group.copy(
                            categories = group.categories.map { category ->
                                if (category.categoryId == event.categoryId) {
                                    category.copy(
                                        amountState = event.amountTextFieldValue
                                    )
                                } else category.copy()
                            })
                    }
                    state.copy(
                        groups = newGroups
                    )
                }
            }

            is BudgetUiEvent.OnCategorySelected -> {
                // Takes the first group and then the first category whose ids match; if either is
                // missing, or no load has succeeded, nothing is navigated to.
                val selectedGroup = categoryGroupLiveData.value?.openCategory?.firstOrNull {
                    it?.categoryGroupId == event.groupId
                }
                val selectedCategory = selectedGroup?.categories?.firstOrNull {
                    it?.categoryId == event.categoryId
                }
                if (selectedCategory != null) {
                    _uiState.update {
                        it.copy(navigateToCategory = selectedCategory)
                    }
                }
            }

            is BudgetUiEvent.OnVisibilityChanged -> {
                // Changes isExpanded only for the matching group; getCategoryGroupByDate then
                // carries that value through later reloads.
                _uiState.update {
                    val changes = it.groups.map { group ->
                        if (group.groupId == event.groupId) {
                            group.copy(isExpanded = event.isExpanded)
                        } else group.copy()
                    }
                    it.copy(
                        groups = changes
                    )
                }
            }

            BudgetUiEvent.OnRefresh -> {
                // isRefreshing is cleared by the success or error branch of the reload.
                _uiState.update { it.copy(isRefreshing = true) }
                getCategoryGroupByDate()
            }

            is BudgetUiEvent.ExpandOrCollapseAll -> {
                // Sets every group to the same expanded state, which later reloads also keep.
                _uiState.update { state ->
                    val newGroups = state.groups.map { group ->
                        group.copy(isExpanded = event.isExpanded)
                    }
                    state.copy(
                        groups = newGroups
                    )
                }
            }
        }
    }


    /**
     * Requests allocation stats for the month in selectedDateLiveData and passes each successful
     * payload to onResult, which can run more than once if the flow emits several successes.
     */
    fun getAllocationStats(onResult: StatsLoadedCallback) {
        viewModelScope.launch {
            // With no date set, inputDate is null and the request is still sent with that null
            // value.
            val inputDate = selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) }

            // Writing into the shared request means two overlapping calls send whichever inputDate
            // was set last.
            allocateStatsReq.apply {
                this.inputDate = inputDate
            }

            repository
                .allocateStats(allocateStatsReq)
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> {
                            postMessage(state.message)

                        }

                        is ApiState.Success -> {
                            onResult(state.data)
                        }

                    }
                }
        }
    }


    /**
     * Sends the given allocations for the month in selectedDateLiveData and runs onSuccess for
     * each successful emission; this method does not reload the groups itself.
     */
    fun globalAllocation(allocateStats: List<AllocationStats>, onSuccess: BudgetFragmentAction) {
        viewModelScope.launch {
            val inputDate = selectedDateLiveData.value?.let { formatDate("yyyy-MM", it) }
            globalAllocationReq.apply {
                this.inputDate = inputDate
                this.allocateStats = allocateStats
            }
            repository
                .allocateGlobally(globalAllocationReq)
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> {
                            // Errors here go through postError, whereas the other requests in this
                            // class report failures through postMessage.
                            postError(state.message)
                        }

                        is ApiState.Success -> {
                            onSuccess()
                        }
                    }
                }
        }
    }
}
