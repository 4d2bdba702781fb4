/*
 * Builds a transfer request from the view model's selected category, target category, amount and
 * month, sends it through the repository, and lets TransferCategoryAmountCollector handle each
 * state.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.request.TransferAmountCategoryReq
import com.garnedor.bestbudget.utils.extensions.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class TransferCategoryAmountTask(
    val viewModel: CategoryDetailsVM,
    val action: () -> Unit
) {
    suspend fun run() {
        // Each field stays nullable, so a missing selection or amount is sent as null rather than
        // failing here.
        val req = TransferAmountCategoryReq(
            categoryId = viewModel.selectedCategory?.categoryId,
            categoryIdToAdd = viewModel.targetCategoryId,
            amountToTransfer = viewModel.amount,
            inputDate = viewModel.selectedMonth?.let { formatDate("yyyy-MM", it) }
        )
        viewModel.repository.transferAmount(req)
            .flowOn(Dispatchers.IO)
            .collect(TransferCategoryAmountCollector(viewModel, action))
    }
}
