/*
 * Turns one untyped value from a filter control into the matching TxnFilterUiEvent. A fixed kind
 * code picks both the event and how the value is read, so each control gets its own instance as a
 * one-argument callback.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import androidx.compose.ui.state.ToggleableState
import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

class TxnFilterEventAdapter(
    val callback: (TxnFilterUiEvent) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * kind sets the expected value type: 0 DateFilterOption, 1 and 2 the select-all row's current
     * ToggleableState (Off selects all, otherwise all are cleared), any other
     * BestBudgetFilter.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // ToggleableState.Off sends true; On, Indeterminate, null or any other value sends
                // false.
                callback.invoke(TxnFilterUiEvent.ToggleAccounts(value == ToggleableState.Off))
            }

            2 -> {
                try {
                    callback.invoke(TxnFilterUiEvent.ToggleCategory(value == ToggleableState.Off))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            0 -> {
                // A null value or one of another type makes this cast throw before callback runs.
                callback.invoke(TxnFilterUiEvent.OnDateChange(value as DateFilterOption))
            }

            else -> {
                // Same cast rule as the date branch, here for BestBudgetFilter.
                callback.invoke(TxnFilterUiEvent.OnFilterChange(value as BestBudgetFilter))
            }
        }
    }
}
