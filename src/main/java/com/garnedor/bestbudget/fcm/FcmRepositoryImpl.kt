/*
 * Serves the push service's two needs by delegating to the profile and budget repositories. The
 * authorization check reads the first emitted stored profile and then looks up the budget. Token
 * storage is passed straight to the profile repository.
 */
package com.garnedor.bestbudget.fcm

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class FcmRepositoryImpl @Inject constructor(
    private val profileRepository: ProfileRepository, private val budgetRepository: BudgetRepository
) : FcmRepository {
    override suspend fun isUserAuthorizedForBudget(budgetId: String?): Boolean {
        // A message without a budget id is not tied to any budget, so it always passes.
        if (budgetId == null) return true

        val userProfile = profileRepository.getUserDataFromDataStore().firstOrNull()

        // Short-circuits: the budget lookup runs only when a stored profile with a user id exists,
        // and a missing profile or budget yields false.
        return userProfile?.userId != null && budgetRepository.getBudgetById(budgetId) != null
    }

    override suspend fun addFcmToken(token: String) {
        profileRepository.addFcmToken(token)
        Timber.d("FCM Token updated/added.")
    }
}
