/*
 * Drives MainActivity under Robolectric through the More sheet and the settings screens, then
 * checks both what the screens show and what the backend stores. Each test first seeds the account
 * with subscribedUser, and the devices test also calls otherDevice before it. Only then does it
 * open screens through openMore or openSettings, which build the activity controller that stop()
 * tears down. Setup must finish before the activity is built so the screens load the seeded
 * account. Navigation is checked through the NavController's current destination id, visible text
 * through DeviceJobs helpers, and started activities through Robolectric's shadow of the main
 * activity.
 */
package com.garnedor.bestbudget

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionArgs
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import com.garnedor.bestbudget.view.fragment.MoreFragment
import com.garnedor.bestbudget.view.fragment.profile.SettingsFragment
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** The More sheet and the settings screen it leads to (profile, devices, account deletion), for a subscribed user. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, which
     * stop() stops after the activity is gone.
     */
    private val backend = DeviceJobs.backend()
    /**
     * It is lateinit because only openMore assigns it, and stop() checks isInitialized so a test
     * that fails before opening the screen still cleans up.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is a getter rather than a stored value, so it reads the controller's current activity
     * and only works after openMore has run.
     */
    private val main get() = controller.get()
    /**
     * Set by subscribedUser; serverUser, serverDevices and several assertions read it, so they
     * must run after that setup.
     */
    private lateinit var userId: String

    /**
     * This runs at construction, before any test body, so each test starts from the billing
     * store's reset state instead of purchases left by another test.
     */
    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // The activity goes through pause, stop and destroy before the windows close and the
        // backend stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in on this device (set up there), buys Essential on the billing stand-in, names the user. */
    private fun subscribedUser(email: String, name: String, product: String = "bestbudget_essential",
                               plan: String = "essential-monthly-autorenew") = runBlocking {
        // The returned user id is what every later setup call and server check uses.
        userId = DeviceJobs.signIn(backend, email)
        // Registers this device under the name Pixel; the devices tests later look for and click
        // that name in the list.
        c.userApi().registerNewDevice(mapOf("userId" to userId, "deviceName" to "Pixel", "deviceId" to "", "modelName" to "Pixel 8"))
        // The purchase token made here is what the verification below sends for userId.
        val purchase = BillingClient.Store.addPurchase(product, plan, userId)
        c.userApi().verifySubscription(AddPurchaseReq(purchase.purchaseToken, product, plan,
            DeviceJobs.app.packageName, "PURCHASED", null, "EUR", 4_990_000, false, userId))
        // Sets the display name that the tests read back from the etName field and from
        // serverUser().
        c.userApi().updateUser(com.garnedor.bestbudget.data.model.request.UpdateUserDataReq(userId, displayName = name))
        // Called after updateUser, so whatever it loads already carries the new name.
        c.profileRepository().setUserDetails()
        DeviceJobs.budget(userId)
    }

    /**
     * Reads the user as the server holds it; the two !! make a missing body or apiData fail the
     * test at once.
     */
    private fun serverUser() = runBlocking { c.userApi().getUserDetails(userId).body()!!.apiData!! }

    private fun settle() = DeviceJobs.settle()

    private fun eventually(check: () -> Unit) = DeviceJobs.eventually(frames = true, check = check)

    /**
     * Returns the fragments held by the child manager of the fragment in fragmentContainerView.
     * openMore and openSettings pick their screen from this list by type.
     */
    private fun shown(): List<Fragment> =
        main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.fragments

    /** Opens the main screen and the More sheet from the dashboard's menu. */
    private fun openMore(): MoreFragment {
        // setup() takes the activity through create, start and resume before settle runs.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Waiting for the dashboard destination first means the menu tap below finds
        // fragmentDashboardMenu on screen.
        eventually { assertEquals(R.id.dashboardFragment, main.navController.currentDestination!!.id) }
        tap(R.id.fragmentDashboardMenu)
        // single() fails the test if the sheet is missing or present more than once.
        return shown().filterIsInstance<MoreFragment>().single()
    }

    /** Opens Settings from the More tab; its name and email fields once they are filled. */
    private fun openSettings(): SettingsFragment {
        // Settings is reached only through the More sheet's settings row, so this also exercises
        // that row.
        openMore().binding.layoutSettings.performClick()
        settle()
        eventually { assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id) }
        return shown().filterIsInstance<SettingsFragment>().single()
    }

    /**
     * The !! fails at once if the id is not in the activity's current view tree.
     */
    private fun field(id: Int) = main.findViewById<EditText>(id)!!

    /**
     * settle follows every click so the click's work is done before the next line checks anything.
     */
    private fun tap(id: Int) { main.findViewById<View>(id)!!.performClick(); settle() }

    @Test
    fun moreOpensTheAccountStatement() {
        subscribedUser("statement@user.co", "Sue")
        openMore().binding.layoutStatement.performClick()
        settle()
        eventually { assertEquals(R.id.accountStatement, main.navController.currentDestination!!.id) }
        // isShown is true only if the view and all its parents are visible, so this shows the
        // statement screen is really displayed.
        eventually { assertTrue(main.findViewById<View>(R.id.rbSpendingAnalysis)!!.isShown) }
    }

    @Test
    fun settingsShowsTheUserAndRenamesThem() {
        subscribedUser("rename@user.co", "Ann")
        openSettings()
        // Both fields are checked in one retry block, so they pass together once the profile has
        // loaded.
        eventually {
            assertEquals("Ann", field(R.id.etName).text.toString())
            assertEquals("rename@user.co", field(R.id.etEmail).text.toString())
        }
        tap(R.id.icEditName)
        DeviceJobs.await("rename dialog") { "Update Name" in DeviceJobs.texts() }
        DeviceJobs.type("Annie")
        DeviceJobs.click("Confirm")
        settle()
        // The new name is checked on the server first, then in the field.
        eventually { assertEquals("Annie", serverUser().displayName) }
        eventually { assertEquals("Annie", field(R.id.etName).text.toString()) }
    }

    @Test
    fun settingsChangesTheEmailWithTheCodeSentToIt() {
        subscribedUser("old@user.co", "Olga")
        // The fragment is kept so its otpDialog can be reached after saving.
        val settings = openSettings()
        eventually { assertEquals("old@user.co", field(R.id.etEmail).text.toString()) }
        tap(R.id.icEditEmail)
        // The new address is typed straight into the email field after the edit icon is tapped.
        field(R.id.etEmail).setText("new@user.co")
        tap(R.id.btnSave)
        // The dialog object is taken right after the save, then polled until isShowing turns true.
        val dialog = settings.otpDialog.value
        eventually { assertTrue(dialog.dialog!!.isShowing) }
        // The code is mailed to the new address, not the old one, and the test waits until the
        // backend has recorded it.
        eventually { assertTrue(backend.mailedCodeFor("new@user.co") != null) }
        dialog.getBinding().otpInput.setText(backend.mailedCodeFor("new@user.co"))
        dialog.getBinding().verifyButton.performClick()
        settle()
        eventually { assertEquals("new@user.co", serverUser().email) }
        eventually { assertEquals(false, dialog.dialog!!.isShowing) }
        // The last check reads the locally stored user data, so the new email must reach both the
        // server and the device.
        eventually { assertEquals("new@user.co", runBlocking { c.profileRepository().getUserDataFromDataStore().first()?.email }) }
    }

    /** Another device of the account, set up there before this one (sign-in and registration from that device). */
    private fun otherDevice(email: String, id: String) = runBlocking {
        DeviceJobs.signIn(backend, email, otherDevice = id)
        // The device is named "Phone " plus its id, so tablet-1 shows as "Phone tablet-1", the
        // text the devices test waits for and clicks.
        c.userApi().registerNewDevice(mapOf("userId" to "", "token" to "", "deviceName" to "Phone $id", "deviceId" to id, "modelName" to "Pixel 4"))
    }

    /**
     * The server's device list for userId. Its deviceName values are what the devices test
     * compares.
     */
    private fun serverDevices() = runBlocking { c.userApi().getDeviceList(mapOf("userId" to userId, "token" to "")).body()!!.apiData!! }

    /** Settings, then its devices row: the list once it shows [name]. */
    private fun openDevices(name: String) {
        openSettings()
        tap(R.id.tvManageDevices)
        // The given name only appears once the list has loaded, so waiting for it also waits for
        // the load.
        DeviceJobs.await("device list") { name in DeviceJobs.texts() }
    }

    @Test
    fun devicesAreListedRenamedAndAnotherDeviceIsSignedOut() {
        // The other device is set up before this user, so the list holds both "Phone tablet-1" and
        // Pixel.
        otherDevice("devices@user.co", "tablet-1")
        subscribedUser("devices@user.co", "Dev")
        openDevices("Phone tablet-1")
        assertTrue("Pixel" in DeviceJobs.texts())
        DeviceJobs.click("Phone tablet-1")
        DeviceJobs.await("device details") { "Device Details" in DeviceJobs.texts() }
        assertEquals(R.id.deviceDetailsFragment, main.navController.currentDestination!!.id)
        // Types the new name on the details screen; the rename is then checked on the server by
        // the deviceId tablet-1.
        DeviceJobs.type("Kitchen tablet")
        DeviceJobs.click("Save")
        eventually { assertEquals("Kitchen tablet", serverDevices().single { it.deviceId == "tablet-1" }.deviceName) }
        DeviceJobs.click("End Session")
        // After End Session on the other device, only Pixel remains on the server.
        eventually { assertEquals(listOf("Pixel"), serverDevices().map { it.deviceName }) }
        eventually { assertEquals(R.id.restoreDeviceComposeFragment, main.navController.currentDestination!!.id) }
    }

    @Test
    fun endingThisDevicesSessionLogsOut() {
        subscribedUser("thisdevice@user.co", "Tess")
        openDevices("Pixel")
        DeviceJobs.click("Pixel")
        DeviceJobs.await("device details") { "End Session" in DeviceJobs.texts() }
        DeviceJobs.click("End Session")
        eventually { assertEquals(LoginActivity::class.java.name, DeviceJobs.started(main)) }
        // The status code is read instead of the body, because the request is expected to be
        // refused once this device's session has ended.
        val signedOut = runBlocking { c.userApi().getDeviceList(mapOf("userId" to userId, "token" to "")).code() }
        assertEquals(401, signedOut)
    }

    /** Settings, then its account deletion row, then the delete button and its confirmation. */
    private fun askToDelete() {
        openSettings()
        tap(R.id.tvDeleteAccount)
        DeviceJobs.await("delete account screen") { "Delete your account" in DeviceJobs.texts() }
        DeviceJobs.click("Delete")
        DeviceJobs.await("confirmation") { "Delete account?" in DeviceJobs.texts() }
        DeviceJobs.click("Delete")
    }

    @Test
    fun accountIsDeletedWithTheCodeMailedForIt() {
        subscribedUser("leaving@user.co", "Lea")
        askToDelete()
        // A paid plan is active: the server asks for confirmation with its message first.
        DeviceJobs.await("warning") { "Your subscription stays active in Google Play until you cancel it there." in DeviceJobs.texts() }
        // This third "Delete" accepts the server's warning and leads to the code dialog.
        DeviceJobs.click("Delete")
        DeviceJobs.await("code dialog") { "Generate" in DeviceJobs.texts() }
        DeviceJobs.click("Generate")
        eventually { assertTrue(backend.mailedCodeFor("leaving@user.co") != null) }
        // The !! holds because the wait above made sure a code was mailed.
        DeviceJobs.type(backend.mailedCodeFor("leaving@user.co")!!)
        DeviceJobs.click("Send")
        eventually { assertEquals(LoginActivity::class.java.name, DeviceJobs.started(main)) }
        // Signing in again with that email makes a new account.
        val again = runBlocking {
            // Requests and verifies a fresh code for the same email. A different userId and a null
            // displayName show the old account and its name are gone.
            c.authApi().requestOtp(LoginOtpReq("leaving@user.co", false))
            c.authApi().verifyOtp(LoginReq("leaving@user.co", backend.otpFor("leaving@user.co"), device = "Pixel")).body()!!.apiData!!.user!!
        }
        assertTrue(again.userId != userId && again.displayName == null)
    }

    @Test
    fun aWrongDeletionCodeKeepsTheAccount() {
        subscribedUser("staying@user.co", "Sta")
        askToDelete()
        DeviceJobs.await("warning") { "Warning" in DeviceJobs.texts() }
        DeviceJobs.click("Delete")
        DeviceJobs.await("code dialog") { "Generate" in DeviceJobs.texts() }
        DeviceJobs.click("Generate")
        eventually { assertTrue(backend.mailedCodeFor("staying@user.co") != null) }
        // Types "000000" unless that happens to be the mailed code, in which case it types
        // "111111", so the typed code is always wrong.
        DeviceJobs.type("000000".takeIf { it != backend.mailedCodeFor("staying@user.co") } ?: "111111")
        DeviceJobs.click("Send")
        settle()
        eventually { assertEquals("Sta", serverUser().displayName) }
        // Besides the name still being on the server, the app must not have started any activity,
        // such as the login screen.
        assertEquals(null, DeviceJobs.started(main))
    }

    /**
     * Robolectric's nextStartedActivity removes and returns the oldest started intent not yet
     * read, or null. Each call therefore gives the start caused by the most recent tap.
     */
    private fun started() = shadowOf(main).nextStartedActivity

    @Test
    fun settingsOpensThePrivacyPolicyFeedbackFormAndStorePage() {
        subscribedUser("links@user.co", "Lin")
        openSettings()
        tap(R.id.tvPrivacyPolicy)
        // Action and data are paired so one assertion covers both.
        assertEquals(Intent.ACTION_VIEW to main.getString(R.string.policy), started().let { it.action to it.dataString })
        tap(R.id.tvFeedback)
        assertEquals(Intent.ACTION_VIEW to main.getString(R.string.feedback_form), started().let { it.action to it.dataString })
        tap(R.id.tvRateApp)
        assertEquals("market://details?id=" + main.packageName, started().dataString)
    }

    @Test
    fun settingsOpensTheSubscriptionScreen() {
        subscribedUser("upgrade@user.co", "Up")
        openSettings()
        tap(R.id.tvSubscription)
        val intent = started()
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)
        // The extra is set to true here, telling SubscriptionActivity it was opened from profile
        // settings.
        assertTrue(intent.getBooleanExtra("isLastScreenProfileSettings", false))
    }

    /** J9b: Switch plan on Lite offers Essential after the alert; the completed switch answers RESULT_OK, and Settings then opens the plan screen. */
    @Test
    fun switchingPlanFromLiteOffersEssentialAfterTheAlert() {
        // The user starts on the Lite product and plan, so Switch plan should offer Essential.
        subscribedUser("switch@user.co", "Swi", product = "bestbudget_lite", plan = "lite-monthly-autorenew")
        val settings = openSettings()
        tap(R.id.tvSwitchPlan)
        val alert = settings.switchPlanDialog.value
        eventually { assertTrue(alert.dialog!!.isShowing) }
        // The alert's first button carries on to the switch, and the intent it starts holds
        // switch_parcel for Essential.
        alert.getBinding().firstButton.performClick()
        settle()
        val intent = started()
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        val args = intent.getParcelableExtra<SwitchSubscriptionArgs>("switch_parcel")!!
        assertEquals("bestbudget_essential", args.productId)

        // Robolectric records started activities without launching them, so the switch screen is
        // built by hand from the recorded intent.
        val switch = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup()
        DeviceJobs.await("switch screen", frames = false) { "Confirm" in DeviceJobs.texts() }
        // The billing store is set to complete the next purchase before Confirm starts one.
        BillingClient.Store.completeNextPurchase()
        DeviceJobs.click("Confirm")
        DeviceJobs.await("switched", frames = false) { switch.get().isFinishing }
        val result = shadowOf(switch.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        switch.pause().stop().destroy()
        // Hands the switch screen's result back to the main activity as if it had returned, which
        // runs settings' result handling.
        shadowOf(main).receiveResult(intent, result.resultCode, result.resultIntent)
        settle()
        // After the result, a second SubscriptionActivity start follows, this time without
        // switch_parcel.
        assertEquals(SubscriptionActivity::class.java.name to false, started().let { it.component!!.className to it.hasExtra("switch_parcel") })
        assertEquals("bestbudget_essential", runBlocking { c.userApi().getUserSubscriptionDetails(mapOf("userId" to userId)).body()!!.apiData!!.productId })
    }

    @Test
    fun switchingPlanFromEssentialOpensTheSubscriptionScreen() {
        subscribedUser("essential@user.co", "Ess")
        openSettings()
        tap(R.id.tvSwitchPlan)
        // The safe calls let the retry block tolerate a null from started() until the start
        // happens.
        eventually { assertEquals(SubscriptionActivity::class.java.name, started()?.component?.className) }
    }

    @Test
    fun theEmailCodeCanBeSentAgainAfterTheWait() {
        subscribedUser("resend@user.co", "Res")
        val settings = openSettings()
        eventually { assertEquals("resend@user.co", field(R.id.etEmail).text.toString()) }
        tap(R.id.icEditEmail)
        field(R.id.etEmail).setText("resent@user.co")
        tap(R.id.btnSave)
        val code = settings.otpDialog.value.getBinding()
        eventually { assertTrue(backend.mailedCodeFor("resent@user.co") != null) }
        val first = backend.mailedCodeFor("resent@user.co")
        assertEquals(false, code.resendButton.isEnabled) // the 90 s wait
        // Advancing the main looper 91 seconds moves past the 90 second wait, so the delayed
        // enabling of resendButton runs.
        shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS)
        assertEquals(true, code.resendButton.isEnabled)
        code.resendButton.performClick()
        // The resent code must differ from the first before it is typed and verified.
        eventually { assertTrue(backend.mailedCodeFor("resent@user.co") != first) }
        code.otpInput.setText(backend.mailedCodeFor("resent@user.co"))
        code.verifyButton.performClick()
        eventually { assertEquals("resent@user.co", serverUser().email) }
    }

    @Test
    fun fingerprintLoginIsTurnedOff() {
        subscribedUser("fingeroff@user.co", "Fio")
        // A saved PIN and fingerprint login that is on are stored before opening settings, so the
        // toggle starts in the on state.
        runBlocking {
            c.mpinRepository().saveMpin("encrypted", "iv")
            c.mpinRepository().toggleFingerprintAuth(true)
        }
        val settings = openSettings()
        eventually { assertTrue(settings.viewModel.fingerprintStateFlow.value) }
        tap(R.id.tvFingerprint)
        eventually { assertEquals(false, c.mpinRepository().isFingerprintAuthEnabled()) }
        assertTrue(c.mpinRepository().isMpinAuthEnabled()) // the PIN stays
    }

    @Test
    fun anOwnerOfASharedBudgetIsToldToHandItOverFirst() {
        // The friend signs in on another device, and only their user id is kept, to add them as a
        // budget member.
        val friend = DeviceJobs.signIn(backend, "friend@user.co", otherDevice = "friend-phone")
        subscribedUser("owner@user.co", "Own")
        // Creating a budget with a member makes this user the owner of a shared budget.
        runBlocking { c.userApi().createBudget(CreateBudgetReq(userId, memberIds = listOf(friend), budgetName = "Shared", currency = "EUR")) }
        askToDelete()
        val denied = "You own budgets shared with others. Transfer their ownership before deleting your account."
        DeviceJobs.await("denial") { denied in DeviceJobs.texts() }
        // dropWhile keeps the texts from the denial onward. No "Delete" among them means the
        // denial offers no way to go on with deletion.
        assertEquals(false, "Delete" in DeviceJobs.texts().dropWhile { it != denied })
        DeviceJobs.click("OK")
        DeviceJobs.await("denial closed") { denied !in DeviceJobs.texts() }
        // The account is untouched after the denial.
        assertEquals("Own", serverUser().displayName)
    }
}
