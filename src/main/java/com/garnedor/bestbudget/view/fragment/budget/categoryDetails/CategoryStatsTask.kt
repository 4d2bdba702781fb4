/*
 * Fetches stats for the selected category and month, and feeds each state to
 * CategoryStatsCollector.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.utils.extensions.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CategoryStatsTask(
    val viewModel: CategoryDetailsVM,
    val listener: () -> Unit
) {
    suspend fun run() {
        // The !! throws NullPointerException when no category is selected, while a missing month
        // falls back to an empty string.
        val categoryId = viewModel.selectedCategory?.categoryId!!
        val month = viewModel.selectedMonth?.let { formatDate("yyyy-MM", it) } ?: ""

        viewModel.repository.observeGroupsByBudget(categoryId, month)
            .flowOn(Dispatchers.IO)
            .collect(CategoryStatsCollector(viewModel, listener))
    }
}
