/*
 * Loads the category groups for the view model's selected month and mirrors the result in the UI
 * state. The loader moves to LOADING first. It then moves to EMPTY on an error or an empty list,
 * or to LOADED when groups arrive, and each emission of the flow repeats this.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal class GetCategoryGroupJob(
    private val viewModel: CategoryGroupManagerVM,
) {
    /**
     * The loader is set to LOADING first. When selectedMonth is null, nothing else runs and it
     * stays LOADING.
     */
    suspend operator fun invoke() {
        viewModel.mutableUiState.update {
            it.copy(
                categoryLoader = CategoryLoader.LOADING,
            )
        }
        val month = viewModel.selectedMonth
        if (month != null) {
            viewModel
                .getCategoryGroupUseCase
                .repository
                .observeCategoryById(month)
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    when (value) {
                        is ApiState.Error -> {
                            viewModel.postMessage(value.message)
                            viewModel.mutableUiState.update {
                                it.copy(
                                    categoryLoader = CategoryLoader.EMPTY,
                                )
                            }
                        }

                        is ApiState.Success -> {
                            // Null data is treated as no groups, so it lands on EMPTY rather than
                            // failing.
                            val groups = value.data?.openCategory ?: arrayListOf()
                            viewModel.mutableUiState.update {
                                it.copy(
                                    categoryGroups = groups,
                                    categoryLoader = when (groups.isEmpty()) {
                                        true -> CategoryLoader.EMPTY
                                        false -> CategoryLoader.LOADED
                                    },
                                    hasHiddenCategories = value.data?.hiddenCategory.isNullOrEmpty()
                                            .not()
                                )
                            }
                        }
                    }
                }
        }
    }
}
