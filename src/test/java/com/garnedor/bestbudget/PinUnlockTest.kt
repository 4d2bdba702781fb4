/*
 * Launches SplashScreenActivity for a user who is already signed in and has MPIN 1234 stored, then
 * unlocks by typing the PIN, by the biometric prompt or by resetting a forgotten PIN with an
 * emailed code. launchWithPin stores the sign-in, the device flag, the PIN and the fingerprint
 * choice through the app's component before the activity is built, because the MPIN layout is
 * checked as soon as it starts. Success means started(splash) names MainActivity. Failure is shown
 * by the error text, by the reset dialog staying open and by the old PIN still verifying.
 */
package com.garnedor.bestbudget

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnedor.bestbudget.DeviceJobs.await
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.frames
import com.garnedor.bestbudget.DeviceJobs.signIn
import com.garnedor.bestbudget.DeviceJobs.started
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The MPIN screen a signed-in user meets at launch (SplashScreenActivity's AuthFragment). */
@RunWith(RobolectricTestRunner::class)
class PinUnlockTest {
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        // Windows close before the backend stops. The activities are never stored, so they are not
        // destroyed here.
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** A signed-in user whose device is set up and who set MPIN 1234 (fingerprint login as given). */
    private fun launchWithPin(email: String, fingerprint: Boolean = false): SplashScreenActivity {
        signIn(backend, email)
        runBlocking {
            // Marks the device as set up; the test relies on this and the saved PIN for the launch
            // to show the MPIN layout.
            c.dataStoreHelper().setBoolean("isDeviceSelected")
            c.mPINManager().saveMpin("1234")
            // The biometric prompt is set up only when the caller asks for fingerprint login.
            if (fingerprint) c.mpinRepository().toggleFingerprintAuth(true)
        }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        frames(1500)
        assertEquals(View.VISIBLE, splash.binding.mainCompatMpinLayout.visibility)
        return splash
    }

    /**
     * This only sets the text. The unlock test taps no button afterwards, so the PIN field acts on
     * the change in text alone.
     */
    private fun SplashScreenActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Test
    fun rightPinUnlocksAndAWrongOneIsRefused() {
        val splash = launchWithPin("unlock@pin.co")
        splash.type(R.id.etMpin, "9999")
        frames(100)
        // A wrong four-digit PIN shows the error and starts no activity.
        assertEquals("Invalid MPIN", splash.findViewById<TextView>(R.id.tvError)!!.text.toString())
        assertNull(started(splash))

        splash.type(R.id.etMpin, "1234")
        await("main screen") { started(splash) == MainActivity::class.java.name }
    }

    @Test
    fun fingerprintUnlocks() {
        val splash = launchWithPin("finger@pin.co", fingerprint = true)
        // The prompt is already up at launch because fingerprint login was switched on before the
        // activity was built.
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("main screen") { started(splash) == MainActivity::class.java.name }
    }

    @Test
    fun forgottenPinIsResetByEmailedCodeThenUnlocks() {
        val splash = launchWithPin("forgot@pin.co")
        splash.findViewById<View>(R.id.tvForgotPin)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnResend)!!.performClick()
        // The code is mailed asynchronously, so the test waits until the backend has recorded one
        // for this address.
        await("code mailed") { backend.mailedCodeFor("forgot@pin.co") != null }
        dialog.findViewById<EditText>(R.id.etOtp)!!.setText(backend.mailedCodeFor("forgot@pin.co"))
        dialog.findViewById<View>(R.id.btnVerify)!!.performClick()
        await("new-PIN form") { splash.findViewById<View>(R.id.layoutNewPin)!!.visibility == View.VISIBLE }
        // Verifying closes the dialog and shows the new-PIN form in the activity itself.
        assertFalse(dialog.isShowing)

        splash.type(R.id.etNewPin, "5678")
        splash.type(R.id.etConfirmPin, "5678")
        splash.findViewById<View>(R.id.btnSubmit)!!.performClick()
        await("main screen") { started(splash) == MainActivity::class.java.name }
        // The submitted PIN replaces 1234 in the MPIN manager.
        assertTrue(c.mPINManager().verifyMpin("5678"))
    }

    @Test
    fun resetCodeMustBeSixDigitsAndTheOneMailed() {
        val splash = launchWithPin("wrong@pin.co")
        splash.findViewById<View>(R.id.tvForgotPin)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnResend)!!.performClick()
        await("code mailed") { backend.mailedCodeFor("wrong@pin.co") != null }
        await("resend confirmed") { ShadowToast.getTextOfLatestToast() == "OTP sent successfully" }
        // A three-digit code is refused at once, with a toast and no wait, so the check on the
        // length happens in the app.
        dialog.findViewById<EditText>(R.id.etOtp)!!.setText("123")
        dialog.findViewById<View>(R.id.btnVerify)!!.performClick()
        assertEquals("Please enter a valid code", ShadowToast.getTextOfLatestToast())

        // Chooses a six-digit code that surely differs from the mailed one: if the mailed code is
        // 000000 it uses 111111, otherwise 000000.
        val wrong = if (backend.mailedCodeFor("wrong@pin.co") == "000000") "111111" else "000000"
        dialog.findViewById<EditText>(R.id.etOtp)!!.setText(wrong)
        dialog.findViewById<View>(R.id.btnVerify)!!.performClick()
        frames(1000)
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.layoutNewPin)!!.visibility)
        // After the refused code the dialog stays open, the new-PIN form stays hidden and 1234
        // still unlocks.
        assertTrue(c.mPINManager().verifyMpin("1234"))
    }
}
