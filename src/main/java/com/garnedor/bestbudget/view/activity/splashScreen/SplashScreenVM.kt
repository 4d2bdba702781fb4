/*
 * Gives the splash screen one-shot suspend checks read from repositories and a use case: login
 * state, first-time-user flag, subscription status and local device registration. Each call takes
 * a single current value rather than observing changes, so callers must run it inside a coroutine.
 * mpinRepository is public so the splash transition task can query the MPIN and fingerprint
 * settings.
 */
package com.garnedor.bestbudget.view.activity.splashScreen

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.GetSubStatusUseCase
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

@HiltViewModel
class SplashScreenVM @Inject constructor(private val profileRepository: ProfileRepository, val mpinRepository: MpinRepository,private val getSubStatusUseCase: GetSubStatusUseCase, setSubscriptionStatusUseCase: SetSubscriptionStatusUseCase) : BaseViewModel() {


    /**
     * first() suspends until the login-state flow emits, then returns that first value.
     */
    suspend fun isLoggedIn() = profileRepository.observeLoginState().first()

    /**
     * Nothing stored (a brand-new install) or no flag counts as a first-time user.
     */
    suspend fun isFirstTimeUser() = profileRepository.getUserDataFromDataStore().firstOrNull()?.isFirstTimeUser ?: true

    suspend fun isSubscriptionValidSubscription(): Boolean{

         val subStatus= getSubStatusUseCase()
        Timber.tag("SUB STATE")
        Timber.d("${subStatus?:"it is null"}")
        // A null status or "enrolled" both give false; any other string, e.g. "active", gives
        // true.
        return !(subStatus == null || subStatus == "enrolled")


    }

    /** Whether this device finished device setup for the signed-in account ("isDeviceSelected"). */
    suspend fun isDeviceSetupLocally() = profileRepository.isDeviceRegisteredLocally()


}
