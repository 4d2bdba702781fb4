/*
 * Drives email sign-in through the AuthRepository that the Hilt singleton component provides,
 * against the backend from DeviceJobs.backend(). Requesting an OTP must report success. A wrong
 * code must give ApiState.Error("Invalid OTP"), and the code the backend recorded must log the
 * user in. The backend is stopped after each test.
 */
package com.garnedor.bestbudget

import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.utils.enums.LoginResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in by email OTP through the AuthRepository the component binds. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryGraphTest {
    private val component = (RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent() as Dagger.SingletonCImpl
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, which
     * stop() shuts down.
     */
    private val backend = DeviceJobs.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun otpRequestAndLoginReachTheBackend() = runBlocking {
        val repo = component.authRepository()
        // A second call returning the same object shows the repository is bound once in this
        // component.
        assertSame(repo, component.authRepository())
        // single() also fails unless the flow emits exactly one value and then completes.
        assertEquals(LoginResult.Success("OTP sent to otp@user.co"), repo.getLoginOTP("otp@user.co", false).single())
        val otp = backend.otpFor("otp@user.co")
        // Prefixing "x" yields a code that differs from the real one, whatever that is.
        assertEquals(ApiState.Error("Invalid OTP"), repo.loginUser(LoginReq("otp@user.co", "x$otp", device = "Pixel")).first())
        val login = repo.loginUser(LoginReq("otp@user.co", otp, device = "Pixel")).first()
        // The !! makes a success without a user fail the test.
        assertEquals("otp@user.co", (login as ApiState.Success).data.user!!.email)
    }
}
