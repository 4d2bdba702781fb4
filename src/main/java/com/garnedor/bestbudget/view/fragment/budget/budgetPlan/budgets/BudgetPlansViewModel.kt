/*
 * Feeds the budget plans screen with owned budgets, shared budgets and a flag for whether a
 * default budget is missing, by collecting repository flows on IO for the life of the view model.
 * It also runs one-shot actions (sync, logout, set or switch the default budget) that report back
 * through callbacks or the base class's message and snackbar posting. The lists start empty and
 * the flag starts null until the repository first emits. syncBudgets raises isRefreshing, and the
 * first Error or Success emission lowers it again.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class BudgetPlansViewModel @Inject constructor(
	private val budgetRepository: BudgetRepository,
	private val logoutUserUseCase: LogoutUserUseCase
) : BaseViewModel() {
	private val _ownedBudgetsState = MutableStateFlow(emptyList<Budget>())
	val ownedBudgetsState = _ownedBudgetsState.asStateFlow()

	private val _sharedBudgetsState = MutableStateFlow(emptyList<Budget>())
	val sharedBudgetsState = _sharedBudgetsState.asStateFlow()

	/**
	 * Publicly mutable, so the screen can write it too; only syncBudgets sets it here.
	 */
	val isRefreshing = MutableStateFlow(false)

	/**
	 * Null means the repository has not emitted yet, which the screen can tell apart from true or
	 * false.
	 */
	private val _isDefaultBudget = MutableStateFlow<Boolean?>(null)
	val isDefaultBudgetState = _isDefaultBudget.asStateFlow()

	init {
		viewModelScope.launch(Dispatchers.IO) {
			// Each collect suspends until its flow completes, so the two lists get separate child
			// coroutines to update independently.
			launch {
				budgetRepository.getOwnedBudgets().collect { budgets ->
					Timber.tag("OWNED")
					Timber.d(budgets.toString())
					_ownedBudgetsState.update { budgets }
				}
			}

			launch {
				budgetRepository.getSharedBudgets().collect { budgets ->
					Timber.tag("SHARED")
					Timber.d(budgets.toString())
					_sharedBudgetsState.update { budgets }
				}
			}
		}

		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				budgetRepository.isDefaultBudgetMissing().collect {
					_isDefaultBudget.value = it
				}
			}
		}
	}

	fun syncBudgets() {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				isRefreshing.update { true }
				timber.log.Timber.tag("BUDGET REFRESH")
				timber.log.Timber.d("TRIGGERED")
				budgetRepository
					.observeBudgets(withLocalChanges = false)
					.collect {
						when (it) {
							is ApiState.Error -> {
								val message = it.message
								isRefreshing.update { false }
								// An empty error message still stops the refresh indicator but
								// posts nothing.
								if (message.isNotEmpty()) {
									withContext(mainDispatcher) { postMessage(message) }
								}
							}

							// Loading leaves isRefreshing as it is, since it was already set to
							// true above.
							ApiState.Loading -> {
							}

							is ApiState.Success<*> -> {
								it.data.let {
									isRefreshing.update { false }
								}
							}
						}
					}
			}
		}
	}

	/**
	 * onComplete runs on the main thread, only after the logout use case has returned.
	 */
	fun logout(onComplete: () -> Any?) {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				logoutUserUseCase.invoke()
				withContext(Dispatchers.Main) {
					onComplete.invoke()
				}
			}
		}
	}

	/**
	 * Calls onComplete on the main thread once the repository call returns.
	 */
	fun setDefaultBudget(budgetId: String, onComplete: () -> Any?) {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				budgetRepository.setAsDefaultBudget(budgetId)
				withContext(Dispatchers.Main) {
					onComplete.invoke()
				}
			}
		}
	}

	fun switchBudget(budget: Budget, callback: BudgetPlansFragmentSwitchBudgetCallback) {
		viewModelScope.launch {
			// Navigation happens only after switchDefaultBudget returns; on any exception the dialog is
			// still dismissed but the screen stays.
			try {
				budgetRepository.switchDefaultBudget(
					budget.budgetId
				)

				withContext(mainDispatcher) {
					postSnackbar("Switched to ${budget.budgetName}")
					callback.fragment.switchDialog.dismiss()
					callback.fragment.findNavController().navigateUp()
				}
			} catch (e: Exception) {
				withContext(mainDispatcher) {
					postMessage(e.message)
					callback.fragment.switchDialog.dismiss()
				}
			}
		}

	}
}
