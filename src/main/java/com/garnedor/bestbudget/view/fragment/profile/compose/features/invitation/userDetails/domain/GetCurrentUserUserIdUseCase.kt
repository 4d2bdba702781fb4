/*
 * Reads the current user's id from the profile stored in DataStore.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import kotlinx.coroutines.flow.firstOrNull

class GetCurrentUserUserIdUseCase(
    private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(): String? {
        // Takes only the first stored value and stops collecting, giving null if nothing is
        // emitted or there is no userId.
        return profileRepository.getUserDataFromDataStore().firstOrNull()?.userId
    }
}
