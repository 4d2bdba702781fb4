package com.garnedor.bestbudget.data.repository.budgetRep

import kotlinx.coroutines.flow.firstOrNull

/** Returns the user id of the first stored profile entry, or null when there is none. */
internal suspend fun BudgetRepoImpl.getUserId(): String? {
    // Takes just the first emission and stops observing; a flow that completes without emitting
    // gives null.
    return profileRepository.getUserDataFromDataStore().firstOrNull()?.userId
}
