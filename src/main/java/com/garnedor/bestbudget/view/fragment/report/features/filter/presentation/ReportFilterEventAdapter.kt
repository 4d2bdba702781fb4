/*
 * Wraps one untyped argument in a filter event chosen by kind and hands it to onEvent. Kind 0
 * takes a date option, 1 an account toggle, 2 a category toggle, and anything else a whole filter.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import com.garnedor.bestbudget.utils.BestBudgetFilter
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

// kind selects which filter event the single argument is wrapped in
internal class ReportFilterEventAdapter(
    val onEvent: (ReportFilterUiEvent) -> Unit,
    val kind: Int,
) : Function1<Any, Unit> {
	override fun invoke(p1: Any) {
		when (kind) {
			0 -> {
				val option: DateFilterOption = p1 as DateFilterOption
				onEvent(ReportFilterUiEvent.OnDateChange(option))
			}
			1 -> {
				val booleanValue: Boolean = p1 as Boolean
				onEvent(ReportFilterUiEvent.ToggleAccounts(booleanValue))
			}
			2 -> {
				val booleanValue: Boolean = p1 as Boolean
				// Only the category toggle catches exceptions from onEvent. In every branch, a
				// wrongly typed argument fails its cast with ClassCastException before any event
				// is sent.
				try {
					onEvent(ReportFilterUiEvent.ToggleCategory(booleanValue))
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			else -> {
				val filter: BestBudgetFilter = p1 as BestBudgetFilter
				onEvent(ReportFilterUiEvent.OnFilterChange(filter))
			}  
		} 
	}


}
