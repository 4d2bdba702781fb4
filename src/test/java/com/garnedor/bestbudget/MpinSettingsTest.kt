package com.garnedor.bestbudget

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.garnedor.bestbudget.DeviceJobs.await
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.frames
import com.garnedor.bestbudget.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The MPIN screens, opened from Settings (the dashboard's menu, the
 * More sheet's settings row) as a user opens them: its MPIN row, or its fingerprint row when no PIN is set.
 */
@RunWith(RobolectricTestRunner::class)
class MpinSettingsTest {
    private val backend = DeviceJobs.backend()
    /**
     * Set only in fromSettings, so it stays unset in any test that fails before the activity is
     * built.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on each use, so it is valid only after fromSettings.
     */
    private val main get() = controller.get()

    @After
    fun stop() {
        // Without the isInitialized check, a test that fails before fromSettings would also fail
        // here on the unset lateinit, and that error would hide the first one.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** The view [id] in any window (the More sheet, the fingerprint sheet and dialogs have their own). */
    private fun find(id: Int): View? = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it).findViewById<View>(id) }.lastOrNull()
    }

    /**
     * Throws when no window holds the id. When several do, find answers the last root listed.
     */
    private fun view(id: Int): View = find(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** Taps [id] once it is on screen. */
    private fun click(id: Int) { await("view $id") { find(id)?.isShown == true }; view(id).performClick(); frames(100) }
    /**
     * Answers false while the nav controller has no current destination.
     */
    private fun at(destination: Int) = main.navController.currentDestination?.id == destination

    /** A subscribed user with a budget ([pin] saved, if given) on the main screen, then Settings and its [row]. */
    private fun fromSettings(email: String, row: Int, pin: String? = null) {
        DeviceJobs.subscribedUser(backend, email)
        // The PIN is saved before the activity is built, so the MPIN row opens on a screen that
        // already has a PIN.
        pin?.let { runBlocking { c.mPINManager().saveMpin(it) } }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("dashboard", frames = false, ms = 500) { at(R.id.dashboardFragment) }
        click(R.id.fragmentDashboardMenu)
        click(R.id.layoutSettings)
        await("settings") { at(R.id.settingsFragment) }
        click(row)
    }

    private fun setPin(pin: String, again: String = pin) {
        (view(R.id.newMpin) as EditText).setText(pin)
        (view(R.id.retypeMpin) as EditText).setText(again)
        click(R.id.submit)
    }

    @Test
    fun setAPinFromTheFingerprintRowAlsoTurnsFingerprintLoginOn() {
        // BiometricManager must report that authentication is possible before Settings opens, or
        // the fingerprint row would not lead to the sheet that offers PIN setup.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            DeviceJobs.app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        fromSettings("set@mpin.co", R.id.tvFingerprint)
        click(R.id.actionButton) // the fingerprint sheet: set up a PIN first
        await("MPIN screen") { at(R.id.mPinFragment) }
        assertEquals("New MPIN", text(R.id.keypadTitleTv))
        click(R.id.changeMpinTv)
        setPin("1234")
        // The title changes from "New MPIN" to "Change MPIN" once a PIN exists, which shows the
        // save reached the screen.
        await("back on the MPIN screen") { at(R.id.mPinFragment) && text(R.id.keypadTitleTv) == "Change MPIN" }
        assertTrue(c.mPINManager().verifyMpin("1234"))
        assertTrue(c.mpinRepository().isFingerprintAuthEnabled())
    }

    @Test
    fun changeThePin() {
        fromSettings("change@mpin.co", R.id.tvMpin, pin = "1234")
        await("MPIN screen") { at(R.id.mPinFragment) }
        click(R.id.mPinActionBtn)
        setPin("5678")
        await("back on the MPIN screen") { at(R.id.mPinFragment) }
        assertTrue(c.mPINManager().verifyMpin("5678"))
        assertFalse(c.mPINManager().verifyMpin("1234"))
    }

    @Test
    fun removeThePinOnlyWhenConfirmed() {
        fromSettings("remove@mpin.co", R.id.tvMpin, pin = "1234")
        await("MPIN screen") { at(R.id.mPinFragment) }
        click(R.id.delete)
        // The dialog's second button cancels. frames(200) lets it close before the PIN is checked,
        // and 1234 must still verify.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton)!!.performClick() // Cancel
        frames(200)
        assertTrue(c.mPINManager().verifyMpin("1234"))

        click(R.id.delete)
        // This time the first button confirms, and the stored MPIN goes to null.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.firstButton)!!.performClick() // Remove
        await("MPIN removed") { c.mpinRepository().getMpin() == null }
    }

    @Test
    fun pinRulesOnTheSetPinScreen() {
        fromSettings("rules@mpin.co", R.id.tvMpin, pin = "1234")
        await("MPIN screen") { at(R.id.mPinFragment) }
        click(R.id.mPinActionBtn)
        // A retyped PIN that differs is refused on the spot with an inline error.
        setPin("1234", "4321")
        assertEquals("PIN Mismatch. Please Re-enter the PIN !", text(R.id.tvError))
        // Matching fields that repeat the current PIN are refused by toast. The screen stays on
        // setMpinFragment and 1234 still verifies.
        setPin("1234")
        await("refused") { ShadowToast.getTextOfLatestToast() == "New MPIN cannot be same as old MPIN" }
        assertTrue(at(R.id.setMpinFragment))
        assertTrue(c.mPINManager().verifyMpin("1234"))
    }
}
