package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

/** Reloads the category groups once a category was hidden; errors are ignored. */
internal class HideCategoryCollector(
    private val viewModel: CategoryGroupManagerVM,
) : FlowCollector<ApiState<*>> {
    /**
     * Runs once for each emitted state, so every Success in the flow starts another reload.
     */
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Success -> viewModel.fetchCategoryGroups()
            is ApiState.Error -> Unit
        }
    }
}
