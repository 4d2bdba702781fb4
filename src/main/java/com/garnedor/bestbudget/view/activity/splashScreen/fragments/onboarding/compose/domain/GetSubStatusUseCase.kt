package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import javax.inject.Inject

/**
 * Only holds the injected ProfileRepository and declares no members.
 */
class GetSubStatusUseCase @Inject constructor(val profileRepository: ProfileRepository) {

}
