/*
 * Runs the logout request and reacts to its outcome by clearing local notifications and refreshing
 * budgets and the profile, whether logout succeeded or failed.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import javax.inject.Inject
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

/**
 * Collects the profile state flow and, on success or error, clears notifications,
 * then calls the budget and profile repositories.
 */
class LogoutUserUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val budgetRepository: BudgetRepository,
    private val notificationRepository: NotificationRepository
) {
    /**
     * Suspends until the logout flow completes, so the caller resumes only after every emitted
     * state has been handled.
     */
    suspend operator fun invoke() {
        // States other than Success and Error match no branch and are ignored.
        profileRepository.logoutUser().collect { etat ->
            when (etat) {

                is ApiState.Success, is ApiState.Error -> {
                    // The three calls run in order inside the collector, so each Success or Error
                    // emission repeats all of them.
                    notificationRepository.deleteAllNotifications()
                    budgetRepository.syncBudgets()
                    profileRepository.loadUserProfile()

                }
            }
        }
    }
}
