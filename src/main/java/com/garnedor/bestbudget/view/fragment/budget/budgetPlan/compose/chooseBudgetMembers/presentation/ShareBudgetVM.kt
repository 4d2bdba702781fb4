/*
 * Holds the member-sharing screen state in a MutableStateFlow and fills it from
 * GetBudgetProfileUseCase. getData reads budgetId and checkedState from the current state, so
 * callers must set them before calling it. It marks loading, collects the use case's flow with
 * upstream work on ioDispatcher, and writes back either an error message or the returned profile.
 * On success the member list is trimmed unless isOwnerBrowsing is set.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShareBudgetVM @Inject constructor(
    private val getBudgetProfileUseCase: GetBudgetProfileUseCase
) : BaseViewModel() {

    /**
     * Starts with no budget id, an empty profile and empty lists until getData succeeds.
     */
    val mutableState = MutableStateFlow(
        ShareBudgetUiState(
            budgetId = null,
            budgetProfile = BudgetProfile("", "", "", listOf()),
            navigateBack = false,
            isLoading = false,
            error = null,
            saveSelection = listOf(),
            checkedState = listOf(),
            saveAndNavigate = false,
            isOwnerBrowsing = false
        )
    )
    val state = mutableState.asStateFlow()

    fun getData() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // Both arguments are read once at launch, and a null budgetId is passed as an empty
            // string.
            getBudgetProfileUseCase(state.value.budgetId.orEmpty(), state.value.checkedState)
                .flowOn(ioDispatcher)
                .collect { result ->
                    when (result) {
                        is ApiState.Error -> {
                            // Clears loading but keeps the previous budgetProfile.
                            mutableState.update { it.copy(isLoading = false, error = result.message) }
                        }
                        is ApiState.Success -> {
                            mutableState.update {
                                // Only the owner sees members without access
                                val usersToShowOnList = if (it.isOwnerBrowsing) {
                                    result.data.members
                                } else {
                                    // Non-owners see only members whose hasAccess is true, so
                                    // three members with one lacking access show two.
                                    result.data.members.filter { member -> member.hasAccess }
                                }
                                it.copy(
                                    budgetProfile = result.data.copy(members = usersToShowOnList),
                                    isLoading = false
                                )
                            }
                        }
                    }
                }
        }
    }
}
