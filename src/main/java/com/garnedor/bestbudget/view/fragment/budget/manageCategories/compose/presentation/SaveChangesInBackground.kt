/*
 * Runs saveChangesWork on Dispatchers.IO and suspends the caller until the whole save pipeline
 * finishes.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CategoryGroupManagerVM.saveChangesInBackground() {
    withContext(Dispatchers.IO) {
        saveChangesWork()
    }
}
