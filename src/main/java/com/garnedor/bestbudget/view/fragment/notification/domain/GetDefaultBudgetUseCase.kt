/*
 * Exposes the default budget as a flow: null emissions from the repository are dropped, then each
 * budget goes through transformBudgets.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain

import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetDefaultBudgetUseCase @Inject constructor(
    private val repository: BudgetRepository
) {
    /**
     * Collectors receive nothing until the repository emits a non-null budget.
     */
    operator fun invoke(): Flow<Budget> = repository.getDefaultBudgetFlow().filterNotNull().transformBudgets()
}
