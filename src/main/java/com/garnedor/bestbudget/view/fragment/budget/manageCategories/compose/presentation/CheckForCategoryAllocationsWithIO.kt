/*
 * Asks the category repository, on the IO dispatcher, whether a category has allocations, and acts
 * on each result the flow emits. With allocations, the category is kept as the view model's
 * selected category and the UI state gets a flag holding its id and name. Without them, the
 * category is deleted through the view model and the flag is cleared. Errors leave everything
 * unchanged.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryDeletable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun checkForCategoryAllocationsWithIO(
    viewModel: CategoryGroupManagerVM,
    categoryData: CategoryData
) = withContext(Dispatchers.IO) {
    val categoryId = categoryData.categoryId
    // A null category id is sent as an empty string; collect suspends until the flow completes.
    viewModel.checkCategoryAllocationUseCase.categoryRepository.checkCategoryDeletable(categoryId.orEmpty())
        .collect { state ->
            when (state) {
                is ApiState.Error -> {
                }

                is ApiState.Success -> {
                    // The success payload must be a CategoryDeletable, or the cast throws a
                    // ClassCastException.
                    val hasAllocation = (state.data as CategoryDeletable).hasCategoryAllocation
                    if (hasAllocation) {
                        viewModel.selectedCategory = categoryData
                        viewModel.mutableUiState.update { uiState ->
                            uiState.copy(
                                allocationExistState = uiState.allocationExistState.copy(
                                    doesCategoryAllocationExist = Triple(true, categoryData.categoryId, categoryData.categoryName)
                                )
                            )
                        }
                    } else {
                        // Deletion is requested before the flag is reset to false with a null id
                        // and name.
                        viewModel.deleteCategory(categoryData)
                        viewModel.mutableUiState.update { uiState ->
                            uiState.copy(
                                allocationExistState = uiState.allocationExistState.copy(
                                    doesCategoryAllocationExist = Triple(false, null, null)
                                )
                            )
                        }
                    }
                }
            }
        }
}
