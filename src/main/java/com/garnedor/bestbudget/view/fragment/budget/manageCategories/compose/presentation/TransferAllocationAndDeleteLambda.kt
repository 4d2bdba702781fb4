/*
 * Wraps the view model's transfer-and-delete call in a suspend function that switches to
 * Dispatchers.IO, so the work runs on the IO pool rather than the caller's dispatcher.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransferAllocationAndDeleteLambda(
    private val viewModel: CategoryGroupManagerVM,
    private val categoryIdToDelete: String?,
    private val targetCategoryId: String?,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.transferAllocationAndDeleteOnIo(
                categoryIdToDelete = categoryIdToDelete,
                targetCategoryId = targetCategoryId,
            )
        }
    }
}
