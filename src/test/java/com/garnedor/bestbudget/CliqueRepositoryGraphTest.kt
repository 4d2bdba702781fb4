/*
 * Checks the CliqueRepository taken from the app's generated Hilt singleton component against the
 * DeviceJobs backend. The test logs in through the OTP flow and saves the token where the app
 * reads it. It then subscribes the user, creates one budget, and expects getCliqueBudgetPlans to
 * report it as owned with nothing shared.
 */
package com.garnedor.bestbudget

import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A clique member's budget plans, read through the CliqueRepository the component binds. */
@RunWith(RobolectricTestRunner::class)
class CliqueRepositoryGraphTest {
    /**
     * The cast to the generated implementation exposes the component's accessors for the API,
     * store and repository.
     */
    private val component = (RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun budgetPlansComeBackAsOwnedBudgets() = runBlocking {
        component.authApi().requestOtp(LoginOtpReq("clique@user.co", false))
        // The code comes from the backend, so the test can complete the same OTP exchange a user
        // would.
        val login = component.authApi().verifyOtp(LoginReq("clique@user.co", backend.otpFor("clique@user.co"), device = "Pixel")).body()!!.apiData!!
        // Saved under the key the app reads for authentication, so the later API calls go out as
        // this user.
        component.dataStoreHelper().saveString("userAuthToken", login.token!!)
        val userId = login.user!!.userId!!
        DeviceJobs.subscribe(userId)
        component.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Home", currency = "EUR"))

        // last() waits for the flow to complete and keeps its final emission; the cast fails the
        // test if that emission is not Success.
        val plans = (component.cliqueRepository().getCliqueBudgetPlans(userId).last() as ApiState.Success).data
        assertEquals(listOf("Home" to true), plans.userBudgetPlans.map { it.budgetName to it.isOwner })
        assertEquals(emptyList<Any>(), plans.sharedBudgetPlans)
    }
}
