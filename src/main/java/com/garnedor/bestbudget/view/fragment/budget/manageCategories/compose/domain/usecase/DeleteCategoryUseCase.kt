/*
 * Keeps a CategoryRepository as the public categoryRepository property; the class body declares no
 * methods at all.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository

class DeleteCategoryUseCase(
    val categoryRepository: CategoryRepository
) {
}
