package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * A utility function to fetch a budget by its ID.
 *
 * @param repo The repository implementation for budget operations.
 * @param budgetId The ID of the budget to fetch.
 * @return The fetched budget or null if not found.
 */
suspend fun fetchBudgetById(repo: BudgetRepoImpl, budgetId: String): Budget? {
    val budgetEntity = repo.budgetDAO.getBudgetById(budgetId)
    // A missing row yields null, not an exception; mapping runs only when the DAO returned an
    // entity.
    return budgetEntity?.toBudget()
}
