package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * The signed-in user's id from the stored user data; empty when no user is stored.
 */
class GetUserIdUserCase @Inject constructor(private val profileRepository: ProfileRepository) {
    operator fun invoke(): String =
        runBlocking { profileRepository.getUserDataFromDataStore().firstOrNull()?.userId.orEmpty() }
}
