package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

/**
 * Holds the profile repository but defines no operations.
 */
class GetUserIdUserCase(private val profileRepository: ProfileRepository) {
}
