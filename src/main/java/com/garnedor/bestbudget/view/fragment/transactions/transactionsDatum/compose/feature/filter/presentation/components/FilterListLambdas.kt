package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.SimpleItemParent
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.core.ui.util.SimpleListItemParent
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent

// The pieces FilterListContent and FilterSectionLambda put into their lazy lists and grid: the
// select-all rows, one row per group, payee or filter option, and their (absent) content types.

/** The accounts' select-all row; it hands back the state it shows. */
@Composable
fun AccountsFilterComponentHeader(toggleableState: ToggleableState, onTriStateChecked: (ToggleableState) -> Unit) =
    TriStateCheckboxRow(toggleableState, { onTriStateChecked(toggleableState) }, Modifier.padding(end = 20.dp))

/** The categories' select-all row; it hands back the state it shows. */
@Composable
fun CategoriesFilterComponentHeader(toggleableState: ToggleableState, onTriStateChecked: (ToggleableState) -> Unit) =
    TriStateCheckboxRow(toggleableState, { onTriStateChecked(toggleableState) }, Modifier.padding(end = 20.dp))

/** A group of accounts with its checkable accounts (a group without any draws nothing). */
fun AccountsItemLambda(items: List<Any>, onItemChecked: (Any, Boolean) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val parent = items[index] as SimpleListItemParent
    if (parent.children.isNotEmpty()) SimpleItemParent(parent, onItemChecked, Modifier)
}

/** A group of categories with its checkable categories (a group without any draws nothing). */
fun CategoriesItemLambda(items: List<Any>, onItemChecked: (Any, Boolean) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val parent = items[index] as SimpleListItemParent
    if (parent.children.isNotEmpty()) SimpleItemParent(parent, onItemChecked, Modifier)
}

/** The payees' select-all row. */
fun PayeesFilterHeader(data: ToggleableState, onCheckChange: (Any?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    with(CheckboxItemContent(data, onCheckChange)) { invoke() }
}

/** One payee row. */
@Suppress("UNCHECKED_CAST")
fun PayeesItemContent(items: List<*>, onSelect: (Any?) -> Unit, allItems: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    with(PayeesItemContentLambda(items as List<PayeeItem>, allItems as List<PayeeItem>, onSelect as (TxnFilterUiEvent) -> Unit)) { invoke(index) }
}

/** The filter options of the grid. */
val txnFilterOptions: List<BestBudgetFilter> get() = filterOptions

/** One filter option of the grid: the selected one is marked, the disabled one takes no tap. */
fun FilterRadioGroupTxnItem(
    filterOptions: List<BestBudgetFilter>,
    filterSelected: BestBudgetFilter,
    disabledFilter: BestBudgetFilter?,
    onSelect: (Any?) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val filter = filterOptions[index]
    FilterOption(filter == filterSelected, filter != disabledFilter, filter) { onSelect(filter) }
}

/** Rows of one kind: no content type, as the lists' items(list) give. */
class AccountsContentTypeLambda(val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

class CategoriesContentTypeLambda(val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

class PayeesItemKey(val payees: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

class FilterOptionKey(val filterOptions: List<BestBudgetFilter>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
