/*
 * Wraps another collector so that each successful budget update is written to the local database
 * before the state is forwarded, while every other state passes straight through.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.data.model.budget.toEntity
import kotlinx.coroutines.flow.FlowCollector

class UpdateBudgetCollector(
    private val downstream: FlowCollector<ApiState<*>>,
    private val repo: BudgetRepoImpl,
    private val defaultBudget: Boolean
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        // Store the updated budget locally before passing the state on
        if (value is ApiState.Success<*>) {
            // The payload must be a BudgetDTO or null, and null skips the write; ownership is true
            // only when ownerId equals the current user id.
            val budgetDto = value.data as BudgetDTO?
            budgetDto?.toBudget(budgetDto.ownerId == repo.getUserId())?.apply { this.isDefaultBudget = defaultBudget }
                ?.let { repo.budgetDAO.updateBudget(it.toEntity()) }
        }

        downstream.emit(value)
    }
}
