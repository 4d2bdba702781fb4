/*
 * Tests SplashScreenVM's first-time-user and subscription checks with a hand-made
 * ProfileRepository that answers only for the stored user and the stored subscription status.
 * Every other repository call, and every MpinRepository call, goes to a proxy that throws, so a
 * test fails loudly if the view model needs more than those two answers. The same repository
 * object backs both subscription use cases, so they see the same status.
 */
package com.garnedor.bestbudget.view.activity.splashScreen

import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.GetSubStatusUseCase
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's routing rules: first-time user from the stored user data, subscription from "userSubStatus". */
@RunWith(RobolectricTestRunner::class)
class SplashScreenVMTest {

    /**
     * A dynamic proxy implementing T whose every method throws with the method's name; Proxy can
     * only implement interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private fun vm(user: UserData?, subStatus: String? = null): SplashScreenVM {
        // Class delegation forwards every member not overridden below to the throwing proxy.
        val repo = object : ProfileRepository by unused() {
            override fun getUserDataFromDataStore() = flowOf(user)
            override fun getSubscriptionStatus() = subStatus
        }
        return SplashScreenVM(repo, unused<MpinRepository>(), GetSubStatusUseCase(repo), SetSubscriptionStatusUseCase(repo))
    }

    @Test
    fun freshInstallIsFirstTimeUserAndReturningUserIsNot() = runBlocking {
        // A missing user and a user whose flag is left at its default both count as first-time;
        // only an explicit false does not.
        assertEquals(true, vm(null).isFirstTimeUser())
        assertEquals(true, vm(UserData(userId = "u1")).isFirstTimeUser())
        assertEquals(true, vm(UserData(userId = "u1", isFirstTimeUser = true)).isFirstTimeUser())
        assertEquals(false, vm(UserData(userId = "u1", isFirstTimeUser = false)).isFirstTimeUser())
    }

    @Test
    fun subscriptionCountsOnlyWhenStoredAndNotEnrolled() = runBlocking {
        // A missing status and "enrolled" both give false, while a stored "active" gives true.
        assertEquals(false, vm(null).isSubscriptionValidSubscription())
        assertEquals(false, vm(null, "enrolled").isSubscriptionValidSubscription())
        assertEquals(true, vm(null, "active").isSubscriptionValidSubscription())
    }
}
