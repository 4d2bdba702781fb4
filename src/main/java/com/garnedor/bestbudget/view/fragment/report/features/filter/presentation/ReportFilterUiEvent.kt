/*
 * Models every user action on the report filter as one sealed type, so a handler can match it
 * exhaustively with when. Date, filter and filter-type events replace a whole value. Toggle events
 * carry only a checked flag for a whole group, while the Checked events pair that flag with the
 * single item it targets. The data objects carry no payload at all.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

sealed class ReportFilterUiEvent {
    data class OnDateChange(val dateFilter: DateFilterOption) : ReportFilterUiEvent()
    data class OnFilterChange(val filter: BestBudgetFilter) : ReportFilterUiEvent()
    data class OnFilterTypeChange(val filterType: ReportFilterType) : ReportFilterUiEvent()
    /**
     * Only the new checked state is sent here, with no item, so it applies to the whole account
     * list rather than one entry.
     */
    data class ToggleAccounts(val isChecked: Boolean) : ReportFilterUiEvent()
    data class ToggleCategory(val isChecked: Boolean) : ReportFilterUiEvent()
    data class ToggleCatGroup(val isChecked: Boolean) : ReportFilterUiEvent()
    /**
     * The flag and the group item travel together, so the handler knows which single group to add
     * or remove.
     */
    data class OnCatGroupChecked(val isChecked: Boolean, val categoryGroup: CatGroupItem) :
        ReportFilterUiEvent()

    data class OnCategoryChecked(val isChecked: Boolean, val category: CategoryItem) :
        ReportFilterUiEvent()

    data class OnAccountChecked(val isChecked: Boolean, val account: AccountItem) :
        ReportFilterUiEvent()

    /**
     * Data objects are singletons with generated equals and toString, so any two ApplyFilter
     * values compare equal and log by name.
     */
    data object ApplyFilter : ReportFilterUiEvent()
    data object ResetFilter : ReportFilterUiEvent()

    data object NavigateUp : ReportFilterUiEvent()
}
