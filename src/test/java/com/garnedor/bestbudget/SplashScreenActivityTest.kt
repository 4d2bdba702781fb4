package com.garnedor.bestbudget

import android.os.Looper
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity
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
import stubs.backend.Backend
import java.net.URI
import java.time.Duration

/** The splash screen sends a new install to the tour and a signed-in returning user to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)

    @After
    fun stop() = backend.stop()

    private fun nextAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallStartsTheTour() = assertEquals(TourActivity::class.java.name, nextAfterSplash())

    @Test
    fun signedInReturningUserStartsMainActivity() {
        val store = ((RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent() as Dagger.SingletonCImpl).dataStoreHelper()
        runBlocking {
            store.saveString("userData", """{"userId":"u1","email":"a@b.co","isFirstTimeUser":false}""")
            store.saveString("userAuthToken", "token-1")
            store.setBoolean("isDeviceSelected") // device setup done on this device (DeviceSetupTest covers the rest)
        }
        assertEquals(MainActivity::class.java.name, nextAfterSplash())
    }
}
