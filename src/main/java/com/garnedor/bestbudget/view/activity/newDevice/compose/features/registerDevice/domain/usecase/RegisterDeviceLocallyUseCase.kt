/*
 * Runs the local steps that follow a successful device registration: it clears the cached user
 * profile first and then calls the budget repository's observeBudgets with true.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class RegisterDeviceLocallyUseCase(
    private val profileRepository: ProfileRepository,
    private val budgetRepository: BudgetRepository
) {
    suspend operator fun invoke(){
        profileRepository.clearUserCache()
        budgetRepository.observeBudgets(true)
    }
}
