/*
 * Deletes a category group by collecting the repository's result flow with the action "Delete",
 * entirely on the IO dispatcher, so both the error event and the local removal are called from IO.
 * Errors become an ErrorWarning event, and a success removes the group from local state. invoke
 * returns only once the flow completes.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteGroupDialogJob(
    private val viewModel: CategoryGroupManagerVM,
    private val groupId: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel
                .deleteGroupUseCase
                .repository
                .observeCategoryTransactions(groupId, "Delete")
                .collect { value ->
                    when (value) {
                        is ApiState.Error -> viewModel.handleEvent(
                            ManageCategoryUiEvent.ErrorWarning(value.message)
                        )

                        is ApiState.Success -> viewModel.removeGroupLocally(groupId)
                    }
                }
        }
    }
}
