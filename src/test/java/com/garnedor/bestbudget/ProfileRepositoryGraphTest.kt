/*
 * Works with the app's Hilt-generated singleton component directly, with no activity, to check how
 * the profile repository behaves after sign-in and that the view-model map can create
 * SplashScreenVM. The repository is taken from the component before sign-in, and the sign-in goes
 * through the same component's auth API against the local backend. The FCM token is then checked
 * in two places: on the backend, and in the data store under "FcmToken".
 */
package com.garnedor.bestbudget

import androidx.lifecycle.SavedStateHandle
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile repository and the start's view model, as the component builds them. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryGraphTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The cast to the generated implementation exposes the component's accessors that the tests
     * call.
     */
    private val component = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInUsersFcmTokenReachesTheBackendWithTheStoredBearerToken() = runBlocking {
        // A repository built before sign-in must still send the signed-in user's id.
        val repo = component.profileRepository()
        component.authApi().requestOtp(LoginOtpReq("fcm@user.co", false))
        val login = component.authApi().verifyOtp(LoginReq("fcm@user.co", backend.otpFor("fcm@user.co"), device = "Pixel")).body()!!.apiData!!
        component.dataStoreHelper().saveString("userAuthToken", login.token!!)
        repo.updateUserDataOnDataStore(login.user!!)

        assertEquals(login.user, repo.getUserDataFromDataStore().first())
        repo.upsertFcmToken("fcm-token-1")
        assertEquals("fcm-token-1", backend.fcmTokenOf("fcm@user.co"))
        assertEquals("fcm-token-1", component.dataStoreHelper().getStringFlow("FcmToken").first())
        assertEquals(login.user!!.userId, repo.getUserEmail())
    }

    @Test
    fun hiltsViewModelMapCreatesSplashScreenVM() {
        // Builds the activity and view-model components by hand. The key map marks SplashScreenVM
        // as present, and calling get() on its provider creates a new instance.
        val activityC = Dagger.ActivityCImpl(component, null, null)
        assertEquals(true, activityC.viewModelKeys[SplashScreenVM::class.java])
        val vm = Dagger.ViewModelCImpl(component, null, SavedStateHandle()).hiltViewModelMap[SplashScreenVM::class.java]!!.get()
        assertTrue(vm is SplashScreenVM)
    }
}
