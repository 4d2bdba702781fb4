/*
 * Holds one immutable snapshot of the report filter: its status, the current filter and type, the
 * date choice, the account, category and group lists with a toggle state for each, and flags for
 * apply, reset and navigate up.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import androidx.compose.ui.state.ToggleableState
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountParent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

/**
 * No field has a default, so all sixteen must be given at construction. Changes go through copy,
 * and equality compares every field. ToggleableState has On, Off and Indeterminate, so each group
 * toggle has three states, not two.
 */
data class ReportFilterUiState(
    val isLoading: Boolean,
    val error: String?,
    val disabledFilters: List<ReportFilterType>,
    val filterState: BestBudgetFilter,
    val filterType: ReportFilterType,
    val selectedDate: DateFilterOption,
    val accountsToggleState: ToggleableState,
    val categoryToggleState: ToggleableState,
    val catGroupToggleState: ToggleableState,
    val accounts: List<AccountParent>,
    val categories: List<CategoryParent>,
    val categoryGroup: List<CatGroupItem>,
    val applyFilter: Boolean,
    val resetFilter: Boolean,
    val navigateUp: Boolean,
    val filterBundle: ReportsFilterData?,
)
