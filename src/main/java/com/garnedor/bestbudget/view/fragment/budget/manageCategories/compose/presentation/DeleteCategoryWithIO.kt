package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteCategoryWithIO(
    viewModel: CategoryGroupManagerVM,
    categoryId: String,
    categoryName: String
) {
    withContext(Dispatchers.IO) {
        // Each result this flow emits goes to the collector built for this category's name and id.
        viewModel.deleteCategoryUseCase.categoryRepository.deleteCategoryById(
            categoryId,
            "Delete",
            null
        ).collect(deleteResultCollector(viewModel, categoryName, categoryId))
    }
}
