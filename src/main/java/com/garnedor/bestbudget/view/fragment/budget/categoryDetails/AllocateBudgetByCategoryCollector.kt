/*
 * Handles each state from allocating a category's budget: an error's message is posted through the
 * view model, and a success runs the onSuccess callback.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

class AllocateBudgetByCategoryCollector(
    val viewModel: CategoryDetailsVM,
    val onSuccess: () -> Unit
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when(value){
            is ApiState.Error -> {
                viewModel.postMessage(value.message)
            }
            is ApiState.Success -> {
                onSuccess.invoke()
            }
        }
    }
}
