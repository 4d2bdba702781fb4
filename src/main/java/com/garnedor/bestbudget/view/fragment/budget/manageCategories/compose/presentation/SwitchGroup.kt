/*
 * Moves a category to another group through switchGroupUseCase and hands each result to
 * SwitchGroupCollector, along with the names used for its message.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun CategoryGroupManagerVM.switchGroup(
    categoryId: String,
    groupId: String,
    categoryName: String,
    groupName: String?,
) {
    // flowOn moves only the use case's upstream work to IO; collection still runs in the caller's
    // context.
    switchGroupUseCase
        .invoke(categoryId, groupId)
        .flowOn(Dispatchers.IO)
        .collect(SwitchGroupCollector(this, categoryName, groupName))
}
