/*
 * Robolectric test that drives SignUpActivity through its view binding against the backend
 * DeviceJobs starts. It fills in the form, ticks the policy box and taps sign-up, then checks, in
 * order, a dialog, the resend view, a toast naming the address and the switch to LoginActivity.
 * Every tap that reaches the backend is followed by idle(), because its result only lands on the
 * main looper after real time passes.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.garnedor.bestbudget.DeviceJobs

/** Register with email, full name and accepted terms. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /**
     * Twenty rounds of a 50 ms sleep and a main-looper drain give background replies about a
     * second to arrive and run; a slower reply makes the next assertion fail.
     */
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun registerShowsTheSuccessDialog() {
        Robolectric.buildActivity(SignUpActivity::class.java).setup().get().let { a ->
            a.binding.editTextEmail.setText("new@user.co")
            a.binding.editTextFullName.setText("New User")
            a.binding.checkBoxPolicyLink.performClick()
            a.binding.buttonSignUp.performClick()
            idle()
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
            // The second tap on the same button, with the dialog showing, is what reveals the
            // resend view.
            a.binding.buttonSignUp.performClick()
            idle()
            assertEquals(android.view.View.VISIBLE, a.binding.resendVerificationView.visibility)
            a.binding.buttonBack.performClick()
            idle()
            assertEquals("Verification email sent to new@user.co", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // nextStartedActivity is null unless the back button started an activity, so the !!
            // fails the test when it didn't.
            assertEquals(com.garnedor.bestbudget.view.activity.auth.login.LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }
}
