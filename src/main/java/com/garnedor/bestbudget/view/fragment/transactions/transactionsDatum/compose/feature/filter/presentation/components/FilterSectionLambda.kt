/*
 * Serves as the content builder for a lazy list or lazy grid: when invoked with that scope, it
 * adds rows whose composable bodies come from helper classes. caseIndex decides what data and
 * extra mean. Case 0 reads a payee list and a ToggleableState, and other cases read the selected
 * and disabled BestBudgetFilter. onSelect is handed to each emitted header, row or cell so that
 * user choices flow back to the caller.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.state.ToggleableState

import com.garnedor.bestbudget.utils.BestBudgetFilter

/**
 * Fills a lazy list with the payees filter (case 0) or a lazy grid with the
 * transaction filter options (any other case).
 */
class FilterSectionLambda(
    val data: Any?,
    val extra: Any?,
    val onSelect: (Any?) -> Unit,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * scope must match caseIndex: a LazyListScope for case 0 and a LazyGridScope otherwise, or the
     * cast below throws ClassCastException.
     */
    override fun invoke(scope: Any?) {
        when (this.caseIndex) {
            0 -> {
                val payees: List<*> = this.data as List<*>
                val payeesCheckedState: ToggleableState =
                    this.extra as ToggleableState
                val lazyScope: LazyListScope = scope as LazyListScope
                // The header row is added first and receives the aggregate ToggleableState and
                // onSelect.
                lazyScope.item(
                    content =
                        composableLambdaInstance(
                            -1077588134,
                            true,
                            PayeesFilterHeader(
                                data = payeesCheckedState,
                                onCheckChange = this.onSelect,
                            ),
                        ) as (@Composable LazyItemScope.() -> Unit),
                )
                // This adds one row per payee, so three payees give indexes 0 to 2 passed to
                // PayeesItemContent. With key null, Compose keys the rows by position.
                lazyScope.items(
                    count = payees.size,
                    key = null,
                    contentType = PayeesItemKey(payees = payees),
                    itemContent =
                        composableLambdaInstance(
                            -1091073711,
                            true,
                            PayeesItemContent(payees, this.onSelect, payees),
                        ) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                // A divider row closes the section after the last payee, so the order is header,
                // payees, divider.
                lazyScope.item(
                    content = dividerLambda,
                )
                Unit
            }
            else -> {
                val filterSelected: BestBudgetFilter =
                    this.data as BestBudgetFilter
                val disabledFilter: BestBudgetFilter =
                    this.extra as BestBudgetFilter
                // Grid options come from the shared txnFilterOptions list, not from data; data and
                // extra only name the selected and the disabled filter.
                val filterOptions: List<BestBudgetFilter> =
                    txnFilterOptions
                val lazyScope: LazyGridScope = scope as LazyGridScope
                // This adds one grid cell per option with the default span, and each cell gets the
                // option list, the selected and disabled filters, and onSelect.
                lazyScope.items(
                    count = filterOptions.size,
                    key = null,
                    span = null,
                    contentType = FilterOptionKey(filterOptions = filterOptions),
                    itemContent =
                        composableLambdaInstance(
                            699646206,
                            true,
                            FilterRadioGroupTxnItem(
                                filterOptions = filterOptions,
                                filterSelected = filterSelected,
                                disabledFilter = disabledFilter,
                                onSelect = this.onSelect,
                            ),
                        ) as (@Composable LazyGridItemScope.(Int) -> Unit),
                )
            }
        }
    }
}
