/*
 * Passes a budget id and member id straight to the repository's ownership transfer and returns its
 * result unchanged.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository

class TransferOwnerUseCase(private val repository: BudgetRepository) {
    operator fun invoke(budgetId: String, memberId: String) = repository.transferOwnership(budgetId, memberId)
}
