package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.flow.flowOn

/**
 * Transfers the allocation of [fromCategoryId] to [toCategoryId] with the
 * "Delete" action and collects the result.
 */
internal suspend fun CategoryGroupManagerVM.transferAllocationAndDelete(
    fromCategoryId: String,
    toCategoryId: String,
) {
    // The transfer runs on ioDispatcher, while the collector stays on the caller's dispatcher and
    // is given fromCategoryId.
    transferAllocationAndDeleteUseCase.repository
        .observeCategoryStats(fromCategoryId, "Delete", toCategoryId)
        .flowOn(ioDispatcher)
        .collect(TransferAllocationAndDeleteCollector(this, fromCategoryId))
}
