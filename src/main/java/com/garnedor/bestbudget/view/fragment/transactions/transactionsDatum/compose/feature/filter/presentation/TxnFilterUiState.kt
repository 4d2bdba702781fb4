package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.ui.state.ToggleableState
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountParent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

/**
 * A fresh instance starts loading, with empty selections and lists and the date at
 * DateFilterOption.AllDates. Accounts and categories toggles start Indeterminate but payees start
 * Off. applyFilter, resetFilter and navigateUp start false and filterBundle null.
 */
data class TxnFilterUiState(
    val isLoading: Boolean = true,
    val error: String? = null,

    val filterState : BestBudgetFilter = FilterOptionTransaction.Date,
    val disabledFilter: FilterOptionTransaction? = null,

    val selectedTxnTypes : List<DirectionTypeDomain> = emptyList(),
    val selectedDate: DateFilterOption = DateFilterOption.AllDates,

    val selectedStatus: List<StatusFilterDomain> = emptyList(),

    // Toggle states
    val accountsToggleState: ToggleableState = ToggleableState.Indeterminate,
    val categoryToggleState: ToggleableState = ToggleableState.Indeterminate,
    val payeesToggleState: ToggleableState = ToggleableState.Off,

    val accounts: List<AccountParent> = emptyList(),
    val categories: List<CategoryParent> = emptyList(),
    val payees: List<PayeeItem> = emptyList(),

    val applyFilter: Boolean = false,
    val resetFilter: Boolean = false,
    val navigateUp: Boolean = false,
    val filterBundle: FilterData? = null

)
