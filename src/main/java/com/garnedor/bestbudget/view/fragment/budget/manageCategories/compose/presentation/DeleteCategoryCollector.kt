/*
 * Reacts to the result of deleting one category. An error goes to the view model's error
 * reporting. A success drops that category from its group in the shared UI state and records the
 * success message. Both state changes go through update on the same mutableUiState, so each copies
 * the latest state and does not overwrite the other's field.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteCategoryCollector(
    private val viewModel: CategoryGroupManagerVM,
    private val groupId: String,
    private val categoryId: String,
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Error -> {
                viewModel.postError(value.message)
            }

            is ApiState.Success -> {
                // Remove the deleted category from its group in the local state
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        viewModel.mutableUiState.update { state ->
                            state.copy(
                                categoryGroups = ArrayList(state.categoryGroups.map { group ->
                                    if (group.categoryGroupId == groupId) {
                                        // Only the matching group is copied. For example,
                                        // categories [a, b] with categoryId b become [a], and
                                        // other groups are kept as they are.
                                        group.copy(
                                            categories = ArrayList(group.categories.filterNot { category ->
                                                category.categoryId == categoryId
                                            })
                                        )
                                    } else {
                                        group
                                    }
                                })
                            )
                        }
                    }
                }
                viewModel.mutableUiState.update {
                    it.copy(
                        successMessage = value.message,
                    )
                }
            }
        }
    }
}
