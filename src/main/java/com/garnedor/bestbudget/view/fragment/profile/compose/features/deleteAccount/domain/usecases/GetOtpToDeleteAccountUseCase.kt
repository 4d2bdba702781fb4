package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository

class GetOtpToDeleteAccountUseCase(
    private val repository: ProfileRepository
) {
    /** Mails the code that confirms deleting the account (user/deleteaccountgetotp). */
    operator fun invoke() = repository.getDeactivateUserOtp()
}
