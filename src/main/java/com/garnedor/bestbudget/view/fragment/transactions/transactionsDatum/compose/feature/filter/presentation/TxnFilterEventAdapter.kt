package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

class TxnFilterEventAdapter(
    val callback: (TxnFilterUiEvent) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * kind sets the expected value type: 0 DateFilterOption, 1 and 2 Boolean, any other
     * BestBudgetFilter.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                callback.invoke(TxnFilterUiEvent.ToggleAccounts(value as Boolean))
            }

            2 -> {
                // Only this branch catches a failed cast and prints it. The other branches let it
                // propagate.
                try {
                    callback.invoke(TxnFilterUiEvent.ToggleCategory(value as Boolean))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            0 -> {
                callback.invoke(TxnFilterUiEvent.OnDateChange(value as DateFilterOption))
            }

            else -> {
                callback.invoke(TxnFilterUiEvent.OnFilterChange(value as BestBudgetFilter))
            }
        }
    }
}
