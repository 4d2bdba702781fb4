/*
 * Forwards each emitted ApiState unchanged to the wrapped downstream collector.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteBudgetCollector(
    private val downstream: FlowCollector<ApiState<*>>
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        downstream.emit(value)
    }
}
