/*
 * Handles each transfer state for the screen: an error's message is posted through the view model,
 * and a success runs the action callback.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

class TransferCategoryAmountCollector(
    val viewModel: CategoryDetailsVM,
    val action: () -> Unit
) :FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when(value) {
            is ApiState.Error -> viewModel.postMessage(value.message)
            is ApiState.Success -> action.invoke()
        }
    }
}
