/*
 * Applies renameGroupLocally on the Default dispatcher, and the caller suspends until the state is
 * updated.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Verschiebt die lokale State-Aktualisierung in Dispatchers.Default.
 */
internal suspend fun CategoryGroupManagerVM.renameGroupOnDefault(groupId: String, newName: String) {
    withContext(Dispatchers.Default) {
        // An empty name is applied too.
        renameGroupLocally(groupId, newName)
    }
}
