/*
 * Checks what StartUpViewModel's youtubeLink flow first emits: the guide link once a signed-in
 * token is stored under "userAuthToken", and null when none is. Each test builds the view model
 * from Hilt's generated view-model map, so it gets the app's own dependencies.
 */
package com.garnedor.bestbudget

import androidx.lifecycle.SavedStateHandle
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartUpViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tour's view model, as Hilt's map builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The cast exposes the singleton component's accessors (authApi, dataStoreHelper) used to sign
     * in.
     */
    private val component = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a new view model, with an empty SavedStateHandle; the !! fails the test at
     * once if the map has no StartUpViewModel entry.
     */
    private fun viewModel() = Dagger.ViewModelCImpl(component, null, SavedStateHandle())
        .hiltViewModelMap[StartUpViewModel::class.java]!!.get() as StartUpViewModel

    @Test
    fun signedInUserGetsTheGuideVideoLink() = runBlocking {
        component.authApi().requestOtp(LoginOtpReq("tour@user.co", false))
        // The code that requestOtp issued is read back from backend.otpFor, so verifyOtp accepts
        // it; each !! fails fast if login returns no body, data or token.
        val login = component.authApi().verifyOtp(LoginReq("tour@user.co", backend.otpFor("tour@user.co"), device = "Pixel")).body()!!.apiData!!
        component.dataStoreHelper().saveString("userAuthToken", login.token!!)

        // The token is saved before viewModel() is called, and first() takes the flow's first
        // emission.
        assertEquals("https://www.youtube.com/watch?v=BestBudgetGuide", viewModel().youtubeLink.first())
    }

    @Test
    fun withoutASessionTheLinkIsNull() = runBlocking {
        assertNull(viewModel().youtubeLink.first())
    }
}
