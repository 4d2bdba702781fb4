/*
 * Wraps ProfileRepository.getActiveSessions in an operator invoke, so an instance is called like a
 * function; it adds no logic of its own.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class GetActiveSessionsUseCase(
    private val profileRepository: ProfileRepository
) {
    /** The account's devices (user/getdevicelist) as DeviceDomain. */
    operator fun invoke() = profileRepository.getActiveSessions()
}
