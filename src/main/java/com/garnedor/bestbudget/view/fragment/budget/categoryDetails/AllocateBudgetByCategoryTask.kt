/*
 * Sends the selected category's allocation for the selected month at the given amount, and passes
 * each returned state to AllocateBudgetByCategoryCollector.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.utils.extensions.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AllocateBudgetByCategoryTask(
    val viewModel: CategoryDetailsVM,
    val amount: String,
    val onSuccess: () -> Unit
) {
    suspend fun run() {
        // A missing month or category becomes an empty string here instead of an exception.
        val month = viewModel.selectedMonth?.let { formatDate("yyyy-MM", it) }.orEmpty()
        val categoryId = viewModel.selectedCategory?.categoryId.orEmpty()

        viewModel.repository.observeCategoryBalances(
            categoryId,
            month,
            amount
        ).flowOn(Dispatchers.IO)
            .collect(AllocateBudgetByCategoryCollector(viewModel, onSuccess))
    }

}
