/*
 * Drives the device-setup flow that a signed-in user meets on opening the app. Each test signs an
 * account in through DeviceJobs and boots SplashScreenActivity. Once the splash has started
 * NewDeviceActivity, the test builds that activity itself and works its Compose screen by the
 * texts it shows. Results are read back from the server's device list and the profile repository.
 * JUnit makes a new instance for each test, so each test gets its own backend, started before any
 * activity builds the app's clients.
 */
package com.garnedor.bestbudget

import android.content.Intent
import com.garnedor.bestbudget.DeviceJobs.await
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.click
import com.garnedor.bestbudget.DeviceJobs.frames
import com.garnedor.bestbudget.DeviceJobs.signIn
import com.garnedor.bestbudget.DeviceJobs.started
import com.garnedor.bestbudget.DeviceJobs.texts
import com.garnedor.bestbudget.DeviceJobs.type
import com.garnedor.bestbudget.core.data.models.DeviceDTO
import com.garnedor.bestbudget.utils.extensions.getDeviceId
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.newDevice.NewDeviceActivity
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Device setup after sign-in (NewDeviceActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {
    /**
     * Started in the field initializer, so backend.url is set before this test's app first builds
     * its clients; stop() stops it.
     */
    private val backend = DeviceJobs.backend()
    /**
     * The id this device reports; the server's device records are compared against it after each
     * flow.
     */
    private val thisDevice = getDeviceId(DeviceJobs.app)!!

    @After
    fun stop() {
        // Windows are removed before the backend stops, so no screen this test left open is laid
        // out by work that finishes afterwards.
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /**
     * single() on the result fails the test unless the server holds exactly one device for the
     * account.
     */
    private fun devices(): List<DeviceDTO> = runBlocking {
        c.userApi().getDeviceList(mapOf("userId" to "", "token" to "")).body()!!.apiData!!
    }

    /** The app started from the launcher, as a signed-in user opens it: the splash routes it on. */
    private fun launch(): NewDeviceActivity {
        // setup() takes the splash through create, start and resume. frames(1500) then draws
        // frames and lets 1500 ms pass in 50 ms steps, so the splash can decide where to route.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        frames(1500)
        assertEquals(NewDeviceActivity::class.java.name, started(splash))
        // Robolectric only records the start, so the test builds NewDeviceActivity itself with an
        // explicit intent.
        return Robolectric.buildActivity(NewDeviceActivity::class.java, Intent(DeviceJobs.app, NewDeviceActivity::class.java)).setup().get()
    }

    /** Another device of the account, set up there (sign-in and registration from that device). */
    private fun setUpOtherDevice(email: String, id: String) = runBlocking {
        // signIn with otherDevice sends that id as both device and deviceId when the code is
        // verified. Registration then lists the device as "Phone <id>", the name the restore list
        // shows.
        signIn(backend, email, otherDevice = id)
        c.userApi().registerNewDevice(mapOf("userId" to "", "token" to "", "deviceName" to "Phone $id", "deviceId" to id, "modelName" to "Pixel 4"))
    }

    @Test
    fun returningUserOnTheirFirstDeviceSetsItUpAsNew() {
        // A returning user whose account has no device yet, so the setup choice offers "Set as New
        // Device".
        signIn(backend, "first@device.co")
        val setup = launch()
        await("setup choice") { "Ready to set up your new device?" in texts() }
        click("Set as New Device")
        await("register screen") { "Link Device" in texts() }
        // type() fills the first text field on screen, the device name that the server record must
        // then carry.
        type("Kitchen tablet")
        click("Link Device")
        await("dashboard") { started(setup) == MainActivity::class.java.name }

        val device = devices().single()
        assertEquals("Kitchen tablet" to thisDevice, device.deviceName to device.deviceId)
        assertTrue(runBlocking { c.profileRepository().isDeviceRegisteredLocally() })
    }

    @Test
    fun userWithAnotherDeviceRestoresItsPlaceOntoThisOneByEmailedCode() {
        // The account already has old-phone, so setup asks how to set the account up and offers
        // restore.
        setUpOtherDevice("restore@device.co", "old-phone")
        signIn(backend, "restore@device.co")
        val setup = launch()
        await("setup choice") { "How would you like to setup your account?" in texts() }
        click("Restore from Existing Device")
        await("device list") { "Phone old-phone" in texts() }
        click("Phone old-phone")
        click("Restore")
        await("code dialog") { "Generate" in texts() }
        click("Generate")
        // The backend records each mailed code; await polls until the app's Generate request has
        // reached it.
        await("code mailed") { backend.mailedCodeFor("restore@device.co") != null }
        val code = backend.mailedCodeFor("restore@device.co")!!
        // A wrong code: the server's message in the snackbar, and the user tries again.
        type(code.dropLast(1) + (code.last().digitToInt() + 1) % 10)
        click("Send")
        await("wrong code told") { "Invalid code" in texts() }
        click("Restore")
        // Restore reopens the code dialog; the test waits for its Send button before typing the
        // right code.
        await("code dialog again") { "Send" in texts() }
        type(code)
        click("Send")
        await("dashboard") { started(setup) == MainActivity::class.java.name }

        // Restoring puts this device's id in place of old-phone's record instead of adding one, so
        // the list still has a single entry.
        val device = devices().single()
        assertEquals("old-phone's place taken by this device", thisDevice, device.deviceId)
    }

    @Test
    fun backFromDeviceSetupSignsOutToLogin() {
        signIn(backend, "leave@device.co")
        val setup = launch()
        await("setup choice") { "Back" in texts() }
        click("Back")
        await("login") { started(setup) == LoginActivity::class.java.name }
        // The stored-token flow gives null once Back has signed the user out.
        assertNull(runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").firstOrNull() })
    }

    @Test
    fun deviceAlreadySetUpForTheAccountGoesStraightToTheDashboard() {
        signIn(backend, "known@device.co")
        // This device's id is already registered for the account before launch. The splash still
        // routes to NewDeviceActivity, which then goes on to MainActivity without showing a
        // choice.
        runBlocking { c.userApi().registerNewDevice(mapOf("userId" to "", "token" to "", "deviceName" to "Mine", "deviceId" to thisDevice, "modelName" to "Pixel")) }
        val setup = launch()
        await("dashboard") { started(setup) == MainActivity::class.java.name }
        assertTrue(runBlocking { c.profileRepository().isDeviceRegisteredLocally() })
    }

    @Test
    fun accountWithFourDevicesCanOnlyRestore() {
        // Four other devices fill the account; the setup screen then shows the limit and drops
        // "Set as New Device".
        listOf("a", "b", "c", "d").forEach { setUpOtherDevice("full@device.co", it) }
        signIn(backend, "full@device.co")
        launch()
        await("setup choice") { "Maximum Devices Reached!" in texts() }
        assertTrue("Restore from Existing Device" in texts())
        assertTrue("Set as New Device" !in texts())
    }
}
