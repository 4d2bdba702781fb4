/*
 * Runs hideGroupBlock on the IO dispatcher, so the caller suspends until the group's flow is
 * collected.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CategoryGroupManagerVM.hideGroupOnIo(groupId: String) {
    withContext(Dispatchers.IO) {
        hideGroupBlock(groupId)
    }
}
