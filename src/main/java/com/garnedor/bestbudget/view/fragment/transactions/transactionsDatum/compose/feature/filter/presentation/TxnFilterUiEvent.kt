/*
 * Lists the user actions the transaction filter screen can emit as subtypes of one sealed class,
 * so a handler can match them in an exhaustive when. Per-item checkbox events pair a checked flag
 * with the item they concern, and group toggles carry only the flag. Apply, reset and navigate-up
 * carry nothing, while the date, disabled-button and filter-change events each carry one value.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

sealed class TxnFilterUiEvent{
    /**
     * The isChecked flag travels together with the exact direction type it applies to, so one
     * event describes a single checkbox.
     */
    data class OnTypeChecked(val isChecked: Boolean,val txnType: DirectionTypeDomain): TxnFilterUiEvent()
    data class OnStatusChecked(val isChecked: Boolean,val txnStatus: StatusFilterDomain): TxnFilterUiEvent()
    data class OnAccountChecked(val isChecked: Boolean,val account: AccountItem): TxnFilterUiEvent()
    data class OnCategoryChecked(val isChecked: Boolean,val category: CategoryItem): TxnFilterUiEvent()
    data class OnPayeeChecked(val isChecked: Boolean,val payee: PayeeItem): TxnFilterUiEvent()
    /**
     * These group-level events name no item, only a checked flag, so the receiver decides which
     * payees, categories or accounts the flag covers.
     */
    data class TogglePayee(val isChecked: Boolean): TxnFilterUiEvent()
    data class ToggleCategory(val isChecked: Boolean): TxnFilterUiEvent()
    data class ToggleAccounts(val isChecked: Boolean): TxnFilterUiEvent()
    /**
     * Events without a payload are data objects: each is a single instance whose generated
     * toString prints its bare name.
     */
    data object ApplyFilter: TxnFilterUiEvent()
    data class OnDateChange(val dateFilter:DateFilterOption): TxnFilterUiEvent()
    data object ResetFilter: TxnFilterUiEvent()
    data object NavigateUp: TxnFilterUiEvent()
    /**
     * This event carries the FilterOptionTransaction named as disabled, while OnFilterChange
     * carries a whole BestBudgetFilter value.
     */
    data class DisabledFilterButton(val disabledFilter: FilterOptionTransaction): TxnFilterUiEvent()
    data class OnFilterChange(val filter: BestBudgetFilter): TxnFilterUiEvent()
}
