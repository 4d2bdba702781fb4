package com.garnedor.bestbudget

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.await
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.click
import com.garnedor.bestbudget.DeviceJobs.frames
import com.garnedor.bestbudget.DeviceJobs.started
import com.garnedor.bestbudget.DeviceJobs.texts
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The onboarding slides a signed-out user meets in the splash screen, to sign in or to the plans, and picking a
 * plan on the onboarding plan screen (GettingStartedFragment with SubscribeScreen) or logging out from it, against
 * the backend and billing stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val backend = DeviceJobs.backend()
    private val opened = mutableListOf<ActivityController<*>>()

    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** A fresh launch of a signed-out user, once the splash has played. */
    private fun slides(): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).also { opened += it }.setup().get()
        frames(1500)
        assertEquals(View.VISIBLE, splash.binding.compatSplashScreenView.visibility)
        return splash
    }

    private fun SplashScreenActivity.onboarding() =
        supportFragmentManager.findFragmentById(R.id.compatSplashScreenView) as NavHostFragment

    /** Signs in by the test's own calls (OTP through the backend stand-in, token and user stored); not subscribed. */
    private fun signIn(email: String): String = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        login.user!!.userId!!
    }

    private fun status(userId: String) =
        runBlocking { c.userApi().getUserSubscriptionDetails(mapOf("userId" to userId)).body()?.apiData?.status }

    /** The onboarding plan screen, reached from the slides' "Get started" by a user who signed in. */
    private fun plans(email: String): Pair<SplashScreenActivity, String> {
        val splash = slides()
        val userId = signIn(email)
        splash.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        await("plans") { "Subscribe" in texts() }
        return splash to userId
    }

    @Test
    fun slidesLeadToSignInAndToThePlans() {
        val splash = slides()
        assertEquals(5, splash.findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
        assertNull(started(splash))

        val signIn = splash.findViewById<android.widget.TextView>(R.id.tvSignIn)!!
        assertEquals("Already have an account? Sign in", signIn.text.toString())
        (signIn.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(signIn) }
        assertEquals(LoginActivity::class.java.name, started(splash))

        splash.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        frames(100)
        assertEquals(R.id.gettingStartedFragment, splash.onboarding().navController.currentDestination!!.id)
    }

    @Test
    fun aPlanPickedOnTheOnboardingPlansIsBoughtAndVerifiedThenTheMainScreenOpens() {
        val (splash, userId) = plans("plans@onboard.co")
        assert("Try before you buy" in texts())

        assertEquals("enrolled", status(userId))
        // Frames follow the clock, as on a device: the plan screen's spinner animates without end once the purchase starts.
        ShadowChoreographer.setPaused(true)
        BillingClient.Store.completeNextPurchase()
        click("ESSENTIAL")
        click("Subscribe")
        await("main screen") { started(splash) == MainActivity::class.java.name }
        // Play offered this new user the trial, which the Essential card buys.
        assertEquals("free_trial", status(userId))
        assertEquals("bestbudget_essential", BillingClient.Store.purchases().single().products.single())
        assertEquals("active", runBlocking { c.dataStoreHelper().getStringFlow("userSubStatus").first() })
    }

    @Test
    fun logOutFromThePlansAfterConfirming() {
        val (splash) = plans("leave@onboard.co")
        click("Logout")
        click("No")
        assert("Subscribe" in texts())
        click("Logout")
        click("Yes")
        await("login") { started(splash) == LoginActivity::class.java.name }
        assertEquals(0L, backend.sessionsOf("leave@onboard.co"))
        assertNull(runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first() })
    }
}
