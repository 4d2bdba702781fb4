/*
 * Wraps the repository's category transfer so callers move a category to a group with one
 * invocation.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SwitchGroupUseCase (
    private val repository: CategoryRepository
) {
    /**
     * flowOn moves the upstream flow's work onto the IO dispatcher, while collectors still receive
     * values in their own context.
     */
    suspend operator fun invoke(categoryId: String, groupId: String) =
        repository.transferCategory(categoryId, groupId).flowOn(Dispatchers.IO)
}
