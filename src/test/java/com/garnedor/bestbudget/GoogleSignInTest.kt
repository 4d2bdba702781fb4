/*
 * Checks Google sign-in from Credential Manager to AuthRepository without any screen. The Play
 * Services credential provider is given an account, doGoogleSignIn returns its ID token, and
 * signInWithGoogle sends that token to the backend. stop() clears the account, so the next test
 * starts with none.
 */
package com.garnedor.bestbudget

import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import arrow.core.Either
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.view.activity.auth.GoogleAuthUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Google sign-in: Credential Manager's ID token taken by the bound AuthRepository to user/googlesignup. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        CredentialProviderPlayServicesImpl.setAccount(null, null)
        backend.stop()
    }

    @Test
    fun newGoogleAccountIsOfferedRegistrationThenSignsIn() = runBlocking {
        CredentialProviderPlayServicesImpl.setAccount("ada@gmail.com", "Ada L")
        val token = (GoogleAuthUtils.doGoogleSignIn(app) as Either.Right).value
        val repo = (app.generatedComponent() as Dagger.SingletonCImpl).authRepository()
        // The same token is used twice. With the second argument false, the unknown account is
        // refused with NoAccountFoundException; with it true, the call answers the new user, whose
        // email and name come from the Google account.
        assertTrue(repo.signInWithGoogle(token, false, false, false).first().leftOrNull() is OAuthException.NoAccountFoundException)
        val user = repo.signInWithGoogle(token, true, false, false).first().getOrNull()!!.user!!
        assertEquals("ada@gmail.com" to "Ada L", user.email to user.displayName)
    }

    @Test
    fun nothingSignsInWithoutAGoogleAccount() = runBlocking {
        // With no account set, doGoogleSignIn answers Left with NoCredentialException.
        assertTrue(GoogleAuthUtils.doGoogleSignIn(app).leftOrNull() is NoCredentialException)
    }
}
