/*
 * Sends the user's code to the repository and returns that call's result unchanged, with no
 * validation or mapping of its own.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class VerifyOtpDeleteAccount(
    private val profileRepository: ProfileRepository
) {
    /** Deletes the account with the mailed code (user/verifydeleteuserotpanddeleteaccount). */
    operator fun invoke(otp: String) = profileRepository.verifyOtpDeactivateUserAccount(otp)
}
