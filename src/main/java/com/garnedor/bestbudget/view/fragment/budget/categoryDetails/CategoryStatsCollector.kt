/*
 * Handles each stats state: an error posts its message, and a success stores the data and then
 * calls the listener.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import kotlinx.coroutines.flow.FlowCollector

class CategoryStatsCollector(
    val viewModel: CategoryDetailsVM,
    val listener: () -> Unit
) : FlowCollector<ApiState<CategoryStatsDatum>> {
    override suspend fun emit(value: ApiState<CategoryStatsDatum>) {
        when(value) {
            is ApiState.Error -> viewModel.postMessage(value.message)
            is ApiState.Success -> {
                // postValue hands the update to the main thread later, so the listener may run
                // before observers receive the new data.
                viewModel.categoryStatsLiveData.postValue(value.data)
                listener()
            }
        }
    }
}
