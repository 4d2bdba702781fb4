package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow to handle the deletion of a budget by its ID.
 *
 * @param repo The repository implementation for budget operations.
 * @param budgetId The ID of the budget to be deleted.
 */
suspend fun FlowCollector<ApiState<*>>.deleteBudgetByIdFlow(
    flow: Flow<ApiState<*>>,
    repo: BudgetRepoImpl,
    budgetId: String
) {
    // Suspends until the upstream flow completes, so each state it emits passes through the
    // deleting collector.
    flow.collect(
        DeleteBudgetByIdCollector(repo, budgetId, this)
    )
}
