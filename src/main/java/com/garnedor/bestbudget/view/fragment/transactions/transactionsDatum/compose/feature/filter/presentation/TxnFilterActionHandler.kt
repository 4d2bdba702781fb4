/*
 * Turns a fixed integer code into a zero-argument callback that sends one filter-screen event to
 * onEvent on every call.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

// Object events: ResetFilter, NavigateUp, ApplyFilter
class TxnFilterActionHandler(
    val onEvent: (TxnFilterUiEvent) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Code 1 navigates up, 0 resets, and any other value, negatives included, applies the
        // filter.
        when (kind) {
            1 -> {
                onEvent(TxnFilterUiEvent.NavigateUp)
            }

            0 -> {
                onEvent(TxnFilterUiEvent.ResetFilter)
            }

            else -> {
                onEvent(TxnFilterUiEvent.ApplyFilter)
            }
        }
    }
}
