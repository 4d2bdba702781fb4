package com.garnedor.bestbudget

import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash screen keeps a new install on the onboarding slides and sends a signed-in returning user to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        DeviceJobs.closeWindows()
        backend.stop()
    }

    private fun nextAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        DeviceJobs.frames(1500)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    /** A signed-out user stays on the splash's onboarding slides (OnboardingJobsTest drives them). */
    @Test
    fun freshInstallShowsTheOnboardingSlides() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        DeviceJobs.frames(1500)
        assertEquals(android.view.View.VISIBLE, splash.binding.compatSplashScreenView.visibility)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun signedInReturningUserStartsMainActivity() {
        val store = ((RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent() as Dagger.SingletonCImpl).dataStoreHelper()
        runBlocking {
            store.saveString("userData", """{"userId":"u1","email":"a@b.co","isFirstTimeUser":false}""")
            store.saveString("userAuthToken", "token-1")
            store.setBoolean("isDeviceSelected") // device setup done on this device (DeviceSetupTest covers the rest)
            store.setBoolean("isUserActive") // signed in, as the app's login marks it
        }
        assertEquals(MainActivity::class.java.name, nextAfterSplash())
    }
}
