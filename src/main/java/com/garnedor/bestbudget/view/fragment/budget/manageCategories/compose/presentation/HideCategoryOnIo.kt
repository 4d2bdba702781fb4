/*
 * Runs hideCategoryBlock for one category on the IO dispatcher and suspends the caller until it
 * returns.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CategoryGroupManagerVM.hideCategoryOnIo(categoryId: String) {
    withContext(Dispatchers.IO) {
        hideCategoryBlock(categoryId)
    }
}
