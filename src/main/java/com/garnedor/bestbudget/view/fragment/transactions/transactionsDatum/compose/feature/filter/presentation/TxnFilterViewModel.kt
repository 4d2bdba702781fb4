/*
 * Holds the transaction filter screen's state in one StateFlow and changes it in response to UI
 * events. On creation it combines the account, payee and category flows from three use cases,
 * copying each success into the state and each error message into a single error field. Once that
 * combined flow ends, it restores check marks from the filter bundle. onEvent is the single entry
 * point for UI actions: it replaces selections with new copies and, after each account, category
 * or payee change, recomputes the matching three-way toggle. Apply, reset and navigate-up are kept
 * as boolean flags on the state for the screen to read.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetCategoryUseCase
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetPayeesUseCase
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

/**
 * Gets its three data sources through Hilt injection; the account, payee and category lists only
 * enter the state through the init block, and events just edit those lists.
 */
@HiltViewModel
class TxnFilterViewModel @Inject constructor(
    private val accountsUseCase: GetAccountsUseCase,
    private val payeesUseCase: GetPayeesUseCase,
    private val categoryUseCase: GetCategoryUseCase
) : BaseViewModel() {


    /**
     * Starts on the date filter with all dates selected. Every change goes through update, which
     * retries its lambda if another write lands first, so the lambdas here only build new copies.
     */
    val mutableUiState = MutableStateFlow(
        TxnFilterUiState(
            filterState = FilterOptionTransaction.Date,
            selectedDate = DateFilterOption.AllDates
        )
    )
    /**
     * Read-only view for the UI; writes still go through mutableUiState, which is public as well.
     */
    val uiState = mutableUiState.asStateFlow()


    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // isLoading is raised before collection starts. launchIn then begins collecting in
                // this view model's own scope and returns at once, so this block ends before any
                // data arrives.
                mutableUiState.update { it.copy(isLoading = true) }
                // combine emits only after each of the three flows has produced a value, then
                // again on every later emission, re-applying all three latest results. When more
                // than one is an error, the categories message wins because it is written last.
                combine(
                    accountsUseCase(),
                    payeesUseCase(),
                    categoryUseCase()
                ) { accounts, payees, categories ->
                    when (accounts) {
                        is ApiState.Success -> mutableUiState.update { it.copy(accounts = accounts.data) }
                        is ApiState.Error -> mutableUiState.update { it.copy(error = accounts.message) }
                        else -> Unit
                    }
                    when (payees) {
                        is ApiState.Success -> mutableUiState.update { it.copy(payees = payees.data) }
                        is ApiState.Error -> mutableUiState.update { it.copy(error = payees.message) }
                        else -> Unit
                    }

                    when (categories) {
                        is ApiState.Success -> mutableUiState.update { it.copy(categories = categories.data) }
                        is ApiState.Error -> mutableUiState.update { it.copy(error = categories.message) }
                        else -> Unit
                    }
                    categories
                }.onCompletion {
                    // onCompletion runs when the combined flow ends by completing, failing or
                    // being cancelled, so loading is cleared in every case.
                    mutableUiState.update { it.copy(isLoading = false) }
                    try {
                        // The casts inside can throw if a group holds an item of another type; the
                        // catch stops that exception from leaving the completion handler.
                        applySelectedFilters()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }.launchIn(this@TxnFilterViewModel)
            }
        }
    }

    // Restores the check marks of accounts, categories and payees from the current filter data.
    private fun applySelectedFilters() {
        // Without a bundle, items keep the check state the use cases returned. With one,
        // membership is by itemId: an account whose id is in bundle.accounts is checked and every
        // other account is unchecked. The group toggle states are not recomputed here.
        val bundle = uiState.value.filterBundle ?: return
        mutableUiState.update { state ->
            val updatedAccounts = state.accounts.map { parent ->
                val updatedItems = parent.innerList.map { accountItem ->
                    (accountItem as AccountItem).copy(
                        isChecked = accountItem.itemId in bundle.accounts
                    )
                }
                parent.copy(innerList = updatedItems)
            }

            state.copy(
                accounts = updatedAccounts,
                categories = state.categories.map { categoryParent ->
                    categoryParent.copy(innerList = categoryParent.innerList.map { categoryItem ->
                        (categoryItem as CategoryItem).copy(isChecked = categoryItem.itemId in bundle.categories)
                    })
                },
                payees = state.payees.map { payeeItem ->
                    payeeItem.copy(isChecked = payeeItem.itemId in bundle.payees)
                }
            )
        }
    }


    /**
     * Derives the header toggle from all account items across every group. For checked flags
     * [true, false, true] the result is Indeterminate. An empty list gives On, because all on an
     * empty list is true.
     */
    fun updateAccountsCheckState() {
        mutableUiState.update {
            val accountsState = it.accounts.flatMap { it.innerList }.let { items ->
                when {
                    items.all { it.isChecked } -> ToggleableState.On
                    items.none { it.isChecked } -> ToggleableState.Off
                    else -> ToggleableState.Indeterminate
                }
            }
            it.copy(accountsToggleState = accountsState)
        }

    }

    /**
     * Uses the same rule as for accounts, applied to every category item across all groups.
     */
    fun updateCategoriesCheckState() {
        mutableUiState.update {
            val categoriesState = it.categories.flatMap { it.innerList }.let { items ->
                when {
                    items.all { it.isChecked } -> ToggleableState.On
                    items.none { it.isChecked } -> ToggleableState.Off
                    else -> ToggleableState.Indeterminate
                }
            }
            it.copy(categoryToggleState = categoriesState)
        }
    }

    /**
     * Payees are a flat list, so nothing is flattened. With no payees the state is On.
     */
    fun updatePayeesCheckState() {
        mutableUiState.update {
            val payeesState = it.payees.let { items ->
                when {
                    items.all { it.isChecked } -> ToggleableState.On
                    items.none { it.isChecked } -> ToggleableState.Off
                    else -> ToggleableState.Indeterminate
                }
            }
            it.copy(payeesToggleState = payeesState)
        }
    }

    /**
     * Each branch makes one atomic update. The check branches then make a second update for the
     * toggle, so a collector can briefly see the new item with the old toggle.
     */
    fun onEvent(
        event: TxnFilterUiEvent
    ) {
        when (event) {

            is TxnFilterUiEvent.DisabledFilterButton -> {
                mutableUiState.update {
                    it.copy(disabledFilter = event.disabledFilter)
                }
            }

            is TxnFilterUiEvent.OnFilterChange -> {
                mutableUiState.update {
                    it.copy(filterState = event.filter)
                }
            }

            is TxnFilterUiEvent.OnDateChange -> {
                mutableUiState.update {
                    it.copy(selectedDate = event.dateFilter)
                }
            }

            is TxnFilterUiEvent.OnAccountChecked -> {
                mutableUiState.update { state ->
                    val updatedAccounts = state.accounts.map { parent ->
                        val updatedInnerList = parent.innerList.map { item ->
                            if (item.itemId == event.account.itemId) {
                                // Every item with this itemId in any group is set, not only the
                                // first. The cast throws if an inner item is not an AccountItem.
                                val newItem = (item as AccountItem).copy(isChecked = event.isChecked)
                                newItem
                            } else item
                        }
                        parent.copy(innerList = updatedInnerList)
                    }
                    state.copy(accounts = updatedAccounts)
                }
                updateAccountsCheckState()
            }

            // Each raises its one-shot flag; the fragment acts on it (they were set to false, so Apply,
            // Reset and Done did nothing). Leaving ends the apply and reset flags.
            TxnFilterUiEvent.ApplyFilter -> mutableUiState.update { it.copy(applyFilter = true) }
            is TxnFilterUiEvent.NavigateUp -> mutableUiState.update { it.copy(navigateUp = true, applyFilter = false, resetFilter = false) }

            is TxnFilterUiEvent.OnCategoryChecked -> {
                // Uses the same itemId matching across all category groups as for accounts, with
                // the same cast rule for CategoryItem.
                mutableUiState.update { state ->
                    val categories = state.categories.map { parent ->
                        val inner = parent.innerList.map { item ->
                            if (item.itemId == event.category.itemId) {
                                (item as CategoryItem).copy(isChecked = event.isChecked)
                            } else item
                        }
                        parent.copy(innerList = inner)
                    }
                    state.copy(categories = categories)
                }
                updateCategoriesCheckState()
            }

            is TxnFilterUiEvent.OnPayeeChecked -> {
                mutableUiState.update { state ->
                    val payees = state.payees.map { payee ->
                        if (payee.itemId == event.payee.itemId) {
                            // Matches on itemId, so payees sharing an id all take the new state.
                            payee.copy(isChecked = event.isChecked)
                        } else payee
                    }
                    state.copy(payees = payees)
                }
                updatePayeesCheckState()
            }

            TxnFilterUiEvent.ResetFilter -> {
                mutableUiState.update { it.copy(resetFilter = true) }
            }

            is TxnFilterUiEvent.OnTypeChecked -> {
                // Checking prepends, so the newest choice comes first. Checking a type that is
                // already present adds a second copy, and unchecking with minus removes only the
                // first occurrence, so [A, A] becomes [A].
                if (event.isChecked) {
                    mutableUiState.update {
                        it.copy(
                            selectedTxnTypes = (listOf(event.txnType) + it.selectedTxnTypes))

                    }
                } else {
                    mutableUiState.update {
                        it.copy(selectedTxnTypes = it.selectedTxnTypes - event.txnType)
                    }
                }
            }

            is TxnFilterUiEvent.OnStatusChecked -> {
                // Status selection follows the same prepend and single-removal rules as
                // transaction types.
                if (event.isChecked) {
                    mutableUiState.update {
                        it.copy(
                            selectedStatus = (listOf(event.txnStatus) + it.selectedStatus)

                        )
                    }
                } else {
                    mutableUiState.update {
                        it.copy(selectedStatus = it.selectedStatus - event.txnStatus)
                    }
                }
            }

            is TxnFilterUiEvent.ToggleAccounts -> {
                // Sets every account in every group to the given state. The recomputed toggle then
                // becomes On or Off, never Indeterminate, and an empty list gives On either way.
                mutableUiState.update { state ->
                    val updatedAccounts = state.accounts.map { parent ->
                        val updatedInnerList = parent.innerList.map { item -> (item as AccountItem).copy(isChecked = event.isChecked) }
                        parent.copy(innerList = updatedInnerList)
                    }
                    state.copy(accounts = updatedAccounts)
                }
                updateAccountsCheckState()
            }
            is TxnFilterUiEvent.ToggleCategory -> {
                // Applies the same bulk set to every category item, with the same cast rule and
                // toggle outcome as for accounts.
                mutableUiState.update { state ->
                    val categories = state.categories.map { parent ->
                        val inner = parent.innerList.map { item -> (item as CategoryItem).copy(isChecked = event.isChecked) }
                        parent.copy(innerList = inner)
                    }
                    state.copy(categories = categories)
                }
                updateCategoriesCheckState()
            }
            is TxnFilterUiEvent.TogglePayee -> {
                // Sets every payee to the given state; there are no groups and no cast here.
                mutableUiState.update { state ->
                    val payees = state.payees.map { payee ->
                        payee.copy(isChecked = event.isChecked)
                    }
                    state.copy(payees = payees)
                }
                updatePayeesCheckState()
            }
        }
    }



}
