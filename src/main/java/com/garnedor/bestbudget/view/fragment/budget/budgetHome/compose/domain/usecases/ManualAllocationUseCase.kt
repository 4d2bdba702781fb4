package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository

/**
 * Receives its CategoryRepository through the constructor, so callers decide which instance it
 * uses.
 */
class ManualAllocationUseCase(
    private val repository: CategoryRepository
) {
}
