package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.data.model.budget.Budget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A helper function to emit a list of budgets from a Flow of BudgetEntity.
 *
 * @param flow The Flow of BudgetEntity to collect and map to Budget.
 */
suspend fun FlowCollector<List<Budget>>.emitBudgetList(flow: Flow<List<BudgetEntity>>) {
    flow.collect { entityList ->
        val budgetList = entityList.map { it.toBudget() }
        // Emits once per upstream emission; an empty entity list is emitted as an empty list, not
        // skipped.
        emit(budgetList)
    }
}
