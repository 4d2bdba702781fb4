/*
 * Receives the results of the save request. On success it clears the saving and edit-mode flags in
 * the view model's UI state, and on error it passes the message to postError.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveChangesCollector(private val viewModel: CategoryGroupManagerVM) :
    FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Success -> {
                // Only this branch clears isSaving; the error branch leaves it set.
                viewModel.mutableUiState.update {
                    it.copy(isSaving = false, isEditMode = false)
                }
            }

            is ApiState.Error -> {
                viewModel.postError(value.message)
            }
        }
    }
}
