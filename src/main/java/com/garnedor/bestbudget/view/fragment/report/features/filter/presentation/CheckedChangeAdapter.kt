/*
 * Turns a two-argument checked-change callback into report filter events. Kind 0 wraps the item
 * and flag in OnAccountChecked, and any other kind uses OnCategoryChecked; the result goes to
 * onEvent.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem

// kind 0 reports account checks, any other kind category checks
internal class CheckedChangeAdapter(
    val onEvent: (ReportFilterUiEvent) -> Unit,
    val kind: Int,
) : Function2<Any, Any, Unit> {
	override fun invoke(p1: Any, p2: Any) {
		when (kind) {
			0 -> {
				// These casts sit outside the try, so a non-SimpleListItem or non-Boolean argument
				// throws out of invoke. Only the AccountItem cast and failures inside onEvent are
				// caught and printed.
				val item: SimpleListItem = p1 as SimpleListItem
				val booleanValue: Boolean = p2 as Boolean
				try {
					onEvent(ReportFilterUiEvent.OnAccountChecked(booleanValue, item as AccountItem))
				} catch (e: Exception) {
					e.printStackTrace()
				}
			} 
			else -> {
				val item: SimpleListItem = p1 as SimpleListItem
				val booleanValue: Boolean = p2 as Boolean
				try {
					onEvent(ReportFilterUiEvent.OnCategoryChecked(booleanValue, item as CategoryItem))
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}  
		} 
	}


}
