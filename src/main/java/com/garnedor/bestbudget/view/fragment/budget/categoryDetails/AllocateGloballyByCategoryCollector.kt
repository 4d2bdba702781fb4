/*
 * Collector whose emit throws NullPointerException for both Error and Success values; an error's
 * message is read but not used.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

class AllocateGloballyByCategoryCollector : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when(value) {
            is ApiState.Error -> {
                value.message
                throw NullPointerException()
            }
            is ApiState.Success -> throw NullPointerException()
        }
    }
}
