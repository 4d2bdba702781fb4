/*
 * Collects the results of the transfer-allocation-and-delete request and folds them into the view
 * model's UI state. On success it removes the deleted category from every group and sets the
 * returned success message. On error it posts the message through the view model. Both branches
 * clear the loading flag.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TransferAllocationAndDeleteCollector<T>(
    private val viewModel: CategoryGroupManagerVM,
    private val categoryIdToDelete: String?,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast assumes that every emitted value is an ApiState; any other type throws
        // ClassCastException here.
        when (val apiState = value as ApiState<*>) {
            is ApiState.Success -> {
                // MutableStateFlow.update retries its lambda on concurrent changes, so another
                // state update made meanwhile is not overwritten.
                viewModel.mutableUiState.update {
                    it.copy(
                        categoryGroups = ArrayList(
                            it.categoryGroups.map { group ->
                                group.copy(
                                    categories = ArrayList(
                                        group.categories.filter { category ->
                                            category.categoryId != categoryIdToDelete
                                        },
                                    ),
                                )
                            },
                        ),
                        isLoading = false,
                        successMessage = apiState.message,
                    )
                }
            }

            is ApiState.Error -> {
                viewModel.postError(apiState.message)
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
