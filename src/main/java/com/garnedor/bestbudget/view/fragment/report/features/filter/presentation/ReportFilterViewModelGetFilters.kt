/*
 * Loads the filter lists by combining the accounts flow with the group-label flow. As values
 * arrive, each success or error is written into the view model's state. Once the combined flow
 * ends, the saved selections are checked.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import com.garnedor.bestbudget.data.model.ApiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Loads accounts and category groups into the state; categories are limited to the bundle's group when one is set.
internal suspend fun ReportFilterViewModel.runGetFiltersOnIo() {
	withContext(Dispatchers.IO) {
		mutableState.update { it.copy(isLoading = true) }
		val accountsFlow = accountsUseCase()
		val groupLabelsFlow = groupLabelUseCase.loadGroupLabels()
		// combine reruns this block with the latest value of both sources whenever either one
		// emits, so lists from an earlier success stay until they are replaced.
		combine(accountsFlow, groupLabelsFlow) { accountsState, groupsState ->
			if (accountsState is ApiState.Success) {
				mutableState.update { it.copy(accounts = accountsState.data) }
			}
			if (accountsState is ApiState.Error) {
				mutableState.update { it.copy(error = accountsState.message) }
			}
			if (groupsState is ApiState.Success) {
				mutableState.update {
					state ->
					val filtered = state.filterBundle
						?.selectedGroupId
						?.let { gid -> groupsState.data.first.filter { it.parentItemId == gid } }
						?: groupsState.data.first
					state.copy(categories = filtered)
				}
				mutableState.update { it.copy(categoryGroup = groupsState.data.second) }
			}
			if (groupsState is ApiState.Error) {
				mutableState.update { it.copy(error = groupsState.message) }
			}
			groupsState
		}.onCompletion {
			mutableState.update { it.copy(isLoading = false) }
			try {
				ReportFilterViewModel.applySelections(this@runGetFiltersOnIo)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}.launchIn(this@runGetFiltersOnIo)
	}
}
