/*
 * Holds the report filter screen's state as one immutable ReportFilterUiState in a
 * MutableStateFlow, which the UI reads through uiState. The UI sends ReportFilterUiEvent values to
 * onEvent, and each one swaps in a copied state. Check events then recompute the matching parent
 * tri-state toggle from its items. getFilters starts runGetFiltersOnIo, which fills the lists and
 * then calls applySelections to check the items named in filterBundle. Apply, reset and
 * navigate-up events only raise boolean flags in the state for the screen to act on.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import androidx.compose.ui.state.ToggleableState

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.FilterOptionReports
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiEvent.*
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReportFilterViewModel @Inject constructor(
	internal val accountsUseCase: GetAccountsUseCase,
	internal val groupLabelUseCase: GetGroupLabelUseCase
) : BaseViewModel() {
	/**
	 * Internal so that runGetFiltersOnIo and applySelections can write it. The toggles start Off
	 * while the lists are empty, and the first recompute turns an empty list's toggle On.
	 */
	internal val mutableState = MutableStateFlow(
		ReportFilterUiState(
			filterBundle = null,
			error = null,
			isLoading = false,
			disabledFilters = emptyList(),
			filterState = FilterOptionReports.Accounts,
			filterType = ReportFilterType.CatGroups,
			selectedDate = DateFilterOption.AllDates,
			accountsToggleState = ToggleableState.Off,
			categoryToggleState = ToggleableState.Off,
			catGroupToggleState = ToggleableState.Off,
			accounts = emptyList(),
			categories = emptyList(),
			categoryGroup = emptyList(),
			applyFilter = false,
			resetFilter = false,
			navigateUp = false
		)
	)
	
	
	val uiState: StateFlow<ReportFilterUiState> = mutableState.asStateFlow()

	/**
	 * Returns at once; the load runs in a coroutine started by launch, and its results arrive
	 * through uiState.
	 */
	fun getFilters() {
		launch { runGetFiltersOnIo() }
	}
	
	
	// Parent toggle: On when every item (or none at all) is checked, Off when none is, else Indeterminate.
	private fun updateAccountsToggle() {
		// update reruns the lambda if another writer changed the state in the meantime, so the
		// lambda reads only curr and has no side effects.
		mutableState.update { curr ->
			val allItems = curr.accounts.flatMap { it.innerList }
			// Example: accounts in two groups, [A checked] and [B unchecked], flatten to two items
			// that are neither all nor none checked, so the result is Indeterminate.
			val newState = when {
				allItems.all { it.isChecked } || allItems.isEmpty() -> ToggleableState.On
				allItems.none { it.isChecked } -> ToggleableState.Off
				else -> ToggleableState.Indeterminate
			}
			curr.copy(accountsToggleState = newState)
		}
	}
	
	private fun updateCatGroupsToggle() {
		mutableState.update { curr ->
			val groups = curr.categoryGroup
			// Same rule as for accounts, but category groups are one flat list read through
			// `isChecked`.
			val newState = when {
				groups.all { it.isChecked } || groups.isEmpty() -> ToggleableState.On
				groups.none { it.isChecked } -> ToggleableState.Off
				else -> ToggleableState.Indeterminate
			}
			curr.copy(catGroupToggleState = newState)
		}
	}
	
	private fun updateCategoriesToggle() {
		mutableState.update { curr ->
			val allItems = curr.categories.flatMap { it.innerList }
			val newState = when {
				allItems.all { it.isChecked } || allItems.isEmpty() -> ToggleableState.On
				allItems.none { it.isChecked } -> ToggleableState.Off
				else -> ToggleableState.Indeterminate
			}
			curr.copy(categoryToggleState = newState)
		}
	}
	
	
	/**
	 * Each check and toggle branch makes two separate updates, the list change and then the toggle
	 * recompute, so a collector can briefly see the new checks with the old toggle state.
	 */
	fun onEvent(event: ReportFilterUiEvent) {
		when (event) {
			is OnFilterChange       -> {
				mutableState.update { it.copy(filterState = event.filter) }
			}
			
			is OnFilterTypeChange   -> {
				mutableState.update { it.copy(filterType = event.filterType) }
			}
			
			is OnDateChange         -> {
				mutableState.update { it.copy(selectedDate = event.dateFilter) }
			}
			
			is OnAccountChecked     -> {
				// Matches by itemId across every group, so an id present in two groups changes in
				// both. An inner item that is not an AccountItem makes the cast throw
				// ClassCastException.
				mutableState.update { state ->
					val updatedAccounts = state.accounts.map { parent ->
						val updatedInner = parent.innerList.map { item ->
							if (item.itemId == event.account.itemId) (item as AccountItem).copy(isChecked = event.isChecked) else item
						}
						parent.copy(innerList = updatedInner)
					}
					state.copy(accounts = updatedAccounts)
				}
				updateAccountsToggle()
			}
			
			is OnCategoryChecked    -> {
				mutableState.update { state ->
					val updatedCategories = state.categories.map { parent ->
						val updatedInner = parent.innerList.map { item ->
							if (item.itemId == event.category.itemId) (item as CategoryItem).copy(isChecked = event.isChecked) else item
						}
						parent.copy(innerList = updatedInner)
					}
					state.copy(categories = updatedCategories)
				}
				updateCategoriesToggle()
			}
			
			is OnCatGroupChecked    -> {
				// Category groups have no inner list, so the matching item is copied directly,
				// without a cast.
				mutableState.update { state ->
					val updatedCatGroups = state.categoryGroup.map { item ->
						if (item.itemId == event.categoryGroup.itemId) item.copy(isChecked = event.isChecked) else item
					}
					state.copy(categoryGroup = updatedCatGroups)
				}
				updateCatGroupsToggle()
			}
			
			// Apply, navigate-up and reset only set a flag to true; nothing in this class sets
			// these flags back to false.
			ApplyFilter             -> {
				mutableState.update { it.copy(applyFilter = true) }
			}
			
			is NavigateUp           -> {
				mutableState.update { it.copy(navigateUp = true) }
			}
			
			ResetFilter             -> {
				mutableState.update { it.copy(resetFilter = true) }
			}
			
			is ToggleAccounts       -> {
				// Sets every account in every group to the event's value, so the recompute yields
				// On or Off, and always On for an empty list.
				mutableState.update { currentState ->
					val updatedAccounts = currentState.accounts.map { group ->
						group.copy(innerList = group.innerList.map { (it as AccountItem).copy(isChecked = event.isChecked) })
					}
					currentState.copy(accounts = updatedAccounts)
				}
				updateAccountsToggle()
			}
			
			is ToggleCatGroup       -> {
				mutableState.update { currentState ->
					val updatedItems = currentState.categoryGroup.map { it.copy(isChecked = event.isChecked) }
					currentState.copy(categoryGroup = updatedItems)
				}
				updateCatGroupsToggle()
			}
			
			is ToggleCategory       -> {
				mutableState.update { currentState ->
					val updatedCategories = currentState.categories.map { group ->
						group.copy(innerList = group.innerList.map { (it as CategoryItem).copy(isChecked = event.isChecked) })
					}
					currentState.copy(categories = updatedCategories)
				}
				updateCategoriesToggle()
			}
		}
	}
	
	/**
	 * As a companion member it can call the private toggle helpers, which the extension in the
	 * other file cannot reach directly.
	 */
	internal companion object {
		
		// Marks the items saved in the filter bundle as checked, then refreshes all parent toggles.
		fun applySelections(viewModel: ReportFilterViewModel) {
			// Example: if the bundle's accounts hold id 7, only items with itemId 7 end up checked
			// and all others are unchecked. With a null bundle the lists keep their checks and
			// only the toggles are recomputed.
			val selected = viewModel.uiState.value.filterBundle
			if (selected != null) {
				viewModel.mutableState.update { cur ->
					cur.copy(
						accounts = cur.accounts.map { parent ->
							parent.copy(innerList = parent.innerList.map { item -> (item as AccountItem).copy(isChecked = item.itemId in selected.accounts) })
						},
						categories = cur.categories.map { parent ->
							parent.copy(innerList = parent.innerList.map { item -> (item as CategoryItem).copy(isChecked = item.itemId in selected.categories) })
						},
						categoryGroup = cur.categoryGroup.map { item -> item.copy(isChecked = item.itemId in selected.catGroups) }
					)
				}
			}
			// These calls also run when the bundle is null, so every parent toggle matches the
			// current checks after a load.
			viewModel.updateAccountsToggle()
			viewModel.updateCategoriesToggle()
			viewModel.updateCatGroupsToggle()
		}
	}
}
