/*
 * Reacts to each state of a group-hide request: an error's message is posted to the view model,
 * and success reloads the category groups.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class HideGroupCollector(
    private val viewModel: CategoryGroupManagerVM,
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Error -> viewModel.postError(value.message)
            is ApiState.Success -> viewModel.fetchCategoryGroups()
        }
    }
}
