package com.garnedor.bestbudget

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnedor.bestbudget.DeviceJobs.await
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.frames
import com.garnedor.bestbudget.DeviceJobs.signIn
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * M1-M3 (and S6's way through MPIN setup): the MPIN screens of settings. The screens open on a host
 * activity's NavController at the main graph's mPinFragment, with the arguments settings passes
 * (SettingsJobsTest reaches the same screen from settings' fingerprint switch).
 */
@RunWith(RobolectricTestRunner::class)
class MpinSettingsTest {
    private val backend = Backend.start(URI(System.getProperty("backend.url")).port)
    private lateinit var host: TourActivity

    @After
    fun stop() = backend.stop()

    private fun open(args: Bundle? = null) {
        host = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        host.navController.setGraph(host.navController.navInflater.inflate(R.xml.main_nav_graph).apply { setStartDestination(R.id.mPinFragment) }, args)
        frames(200)
    }

    private fun text(id: Int) = host.findViewById<TextView>(id)!!.text.toString()
    private fun click(id: Int) { host.findViewById<View>(id)!!.performClick(); frames(100) }
    private fun setPin(pin: String, again: String = pin) {
        host.findViewById<EditText>(R.id.newMpin)!!.setText(pin)
        host.findViewById<EditText>(R.id.retypeMpin)!!.setText(again)
        click(R.id.submit)
    }
    private fun onMpinScreen() = host.navController.currentDestination?.id == R.id.mPinFragment

    @Test
    fun setAPinFromTheFingerprintSwitchAlsoTurnsFingerprintLoginOn() {
        signIn(backend, "set@mpin.co")
        open(Bundle().apply { putBoolean("EnableFingerPrint", true) })
        assertEquals("New MPIN", text(R.id.keypadTitleTv))
        click(R.id.changeMpinTv)
        setPin("1234")
        await("back on the MPIN screen") { onMpinScreen() && text(R.id.keypadTitleTv) == "Change MPIN" }
        assertTrue(c.mPINManager().verifyMpin("1234"))
        assertTrue(c.mpinRepository().isFingerprintAuthEnabled())
    }

    @Test
    fun changeThePin() {
        signIn(backend, "change@mpin.co")
        runBlocking { c.mPINManager().saveMpin("1234") }
        open()
        click(R.id.mPinActionBtn)
        setPin("5678")
        await("back on the MPIN screen") { onMpinScreen() }
        assertTrue(c.mPINManager().verifyMpin("5678"))
        assertFalse(c.mPINManager().verifyMpin("1234"))
    }

    @Test
    fun removeThePinOnlyWhenConfirmed() {
        signIn(backend, "remove@mpin.co")
        runBlocking { c.mPINManager().saveMpin("1234") }
        open()
        click(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton)!!.performClick() // Cancel
        frames(200)
        assertTrue(c.mPINManager().verifyMpin("1234"))

        click(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.firstButton)!!.performClick() // Remove
        await("MPIN removed") { c.mpinRepository().getMpin() == null }
    }

    @Test
    fun pinRulesOnTheSetPinScreen() {
        signIn(backend, "rules@mpin.co")
        runBlocking { c.mPINManager().saveMpin("1234") }
        open()
        click(R.id.mPinActionBtn)
        setPin("1234", "4321")
        assertEquals("PIN Mismatch. Please Re-enter the PIN !", text(R.id.tvError))
        setPin("1234")
        await("refused") { ShadowToast.getTextOfLatestToast() == "New MPIN cannot be same as old MPIN" }
        assertTrue(host.navController.currentDestination?.id == R.id.setMpinFragment)
        assertTrue(c.mPINManager().verifyMpin("1234"))
    }
}
