package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.ui.state.ToggleableState
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

/**
 * A fresh instance starts loading, with empty selections and lists and the date at
 * DateFilterOption.Default. Accounts and categories toggles start Indeterminate but payees start
 * Off. applyFilter, resetFilter and navigateUp start false and filterBundle null.
 */
data class TxnFilterUiState(
    val isLoading: Boolean = true,
    val error: String? = null,

    val filterState : BestBudgetFilter = BestBudgetFilter.default(),
    val disabledFilter: FilterOptionTransaction? = null,

    val selectedTxnTypes : List<TransactionType> = emptyList(),
    val selectedDate: DateFilterOption = DateFilterOption.Default,

    val selectedStatus: List<TxnStatus> = emptyList(),

    // Toggle states
    val accountsToggleState: ToggleableState = ToggleableState.Indeterminate,
    val categoryToggleState: ToggleableState = ToggleableState.Indeterminate,
    val payeesToggleState: ToggleableState = ToggleableState.Off,

    val accounts: List<AccountItem> = emptyList(),
    val categories: List<CategoryItem> = emptyList(),
    val payees: List<SimpleListItem> = emptyList(),

    val applyFilter: Boolean = false,
    val resetFilter: Boolean = false,
    val navigateUp: Boolean = false,
    val filterBundle: FilterData? = null

)
