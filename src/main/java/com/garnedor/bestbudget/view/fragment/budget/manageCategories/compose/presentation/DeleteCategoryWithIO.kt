package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteCategoryWithIO(
    viewModel: CategoryGroupManagerVM,
    categoryId: String,
    groupId: String
) {
    withContext(Dispatchers.IO) {
        // Each result this flow emits goes to the collector built for this category's group and id.
        viewModel.deleteCategoryUseCase.categoryRepository.observeCategoryStats(
            categoryId,
            "Delete",
            null
        ).collect(DeleteCategoryCollector(viewModel, groupId, categoryId))
    }
}
