/*
 * Holds a ProfileRepository and declares no behavior of its own.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class IsUserLoggedInUseCase(
    val profileRepository: ProfileRepository
)
