/*
 * Binds one fixed date filter option to the change callback, for use as a no-argument click
 * handler.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

class DateOptionClickAction(
    private val onDateChange: (DateFilterOption) -> Unit,
    private val option: DateFilterOption
) : () -> Unit {
    override fun invoke() {
        onDateChange.invoke(option)
    }
}
