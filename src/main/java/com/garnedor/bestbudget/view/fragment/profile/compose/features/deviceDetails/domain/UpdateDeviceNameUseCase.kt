/*
 * Holds a ProfileRepository in a public property and declares nothing else.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class UpdateDeviceNameUseCase(val repository: ProfileRepository) {

}
