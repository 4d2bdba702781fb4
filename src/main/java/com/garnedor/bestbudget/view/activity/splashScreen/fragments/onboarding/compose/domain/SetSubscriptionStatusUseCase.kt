/*
 * Calls ProfileRepository.updateMpin with the given value when it is not null. A null argument
 * makes no repository call.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import javax.inject.Inject

class SetSubscriptionStatusUseCase @Inject constructor(val profileRepository: ProfileRepository) {

    suspend fun setSubscriptionStatus(
        mpin: String?
    ) {
        mpin?.let {  profileRepository.updateMpin(mpin)  }
    }
}
