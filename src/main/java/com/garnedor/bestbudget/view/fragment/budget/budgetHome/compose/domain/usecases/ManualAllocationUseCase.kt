package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.utils.extensions.formatDate
import java.util.Date

/**
 * Receives its CategoryRepository through the constructor, so callers decide which instance it
 * uses.
 */
class ManualAllocationUseCase(
    private val repository: CategoryRepository
) {
    /** Sets the category's allocation for the month of [date] to [amount] (category/update), as the details screen does. */
    operator fun invoke(categoryId: String, amount: Double, date: Date?) =
        repository.observeCategoryBalances(categoryId, formatDate("yyyy-MM", date).orEmpty(), amount.toString())
}
