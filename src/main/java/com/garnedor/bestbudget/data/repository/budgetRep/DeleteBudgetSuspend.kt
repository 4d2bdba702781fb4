/*
 * Deletes a budget through nested flows. The inner flow runs the HTTP call, and
 * BaseRepositoryErrorHandler catches its exceptions. The outer flow hands that flow to
 * deleteBudgetByIdFlow and relays emissions to the caller.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.base.BaseRepositoryErrorHandler
import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class DeleteBudgetSuspend(
    private val repo: BudgetRepoImpl,
    private val budgetId: String,
) {
    suspend fun FlowCollector<ApiState<*>>.collectDelete() {
        val apiCallFlow = flow<ApiState<*>> {
            // run supplies the dispatch receiver, and the flow builder's collector is the
            // extension receiver.
            DeleteBudgetByIdMakeApiCall(repo, repo, budgetId).run { collectDelete() }
        }.catch(BaseRepositoryErrorHandler(repo))

        flow<ApiState<*>> {
            deleteBudgetByIdFlow(apiCallFlow, repo, budgetId)
        }.collect(DeleteBudgetCollector(this@collectDelete))
    }
}
