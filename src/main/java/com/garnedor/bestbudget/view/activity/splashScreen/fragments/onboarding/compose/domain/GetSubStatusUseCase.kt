package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import javax.inject.Inject

/**
 * Reads the stored subscription status (DataStore "userSubStatus"); null when none is stored.
 */
class GetSubStatusUseCase @Inject constructor(val profileRepository: ProfileRepository) {
    operator fun invoke(): String? = profileRepository.getSubscriptionStatus()
}
