/*
 * Forwards every ApiState to the wrapped collector, first deleting the budget's local row through
 * the DAO when the state is Success.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

class DeleteBudgetByIdCollector(
    private val repo: BudgetRepoImpl,
    private val budgetId: String,
    private val collector: FlowCollector<ApiState<*>>
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        // Remove the local copy once the remote deletion succeeded
        if (value is ApiState.Success) {
            repo.budgetDAO.deleteBudget(budgetId)
        }
        // This runs after the delete, so downstream collectors see Success only once the local row
        // is gone.
        collector.emit(value)
    }
}
