/*
 * Only holds a ProfileRepository, which the register-device view model reads and calls directly.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class RegisterDeviceUseCase (
    val profileRepository: ProfileRepository
){
}
