/*
 * Runs MainActivity for users prepared through DeviceJobs and checks what the shell does on start.
 * It looks at which navigation destination shows and what the dashboard header and summary say. It
 * also covers server states: a session ended elsewhere, a deleted or unshared budget, a missing
 * plan and a missing sign-in. Each test prepares the account and Room through the Hilt singleton
 * component before building the activity, then waits on navigation, dialogs or started activities.
 * stop() destroys every controller in opened before windows close and the backend stops.
 */
package com.garnedor.bestbudget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.request.UpdateBudgetReq
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.fcm.FcmAction
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlan
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansFragment
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.concurrent.TimeUnit

/** The main screen (MainActivity) of a signed-in, subscribed user: the dashboard it opens on, and the server's signals. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The singleton component hands out the same APIs, repositories and data store that the
     * activity's injected code is built from.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    /**
     * A backend per test, set before the activity builds the app's clients.
     */
    private val backend = DeviceJobs.backend()

    init {
        // Empties the billing store before this test adds its own purchases.
        BillingClient.Store.reset()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** Closed after the test: a main screen left open keeps syncing with the next test's backend. */
    private fun mainScreen(): org.robolectric.android.controller.ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).also { opened += it }

    @After
    fun stop() {
        // Destroying the screens first stops their syncing before the backend they talk to goes
        // away.
        opened.forEach { it.pause().stop().destroy() }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** Signs in, buys the Essential plan on the billing stand-in, creates budget [name] on the server and makes it the default. */
    private fun subscribedUserWithBudget(email: String, name: String = "Home"): String = DeviceJobs.subscribedUser(backend, email, name, firstTime = true).first

    /**
     * Six seconds of the app's time, one at a time, with 200 ms of real time after each for the
     * backend's replies.
     */
    private fun settle() = DeviceJobs.settle(pause = 200)

    /**
     * Up to 100 tries, each after 1 s of app time and followed by 100 ms of real time, without
     * drawing frames.
     */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 100, 100, false, done)
    /**
     * The fragment shown in the nav host, read as its child fragment manager's primary navigation
     * fragment.
     */
    private fun MainActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Waits until the activity starts [screen] (other starts, such as the notification permission request, pass by). */
    private fun MainActivity.awaitStart(screen: Class<*>) =
        await(screen.simpleName) { generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == screen.name } }

    /**
     * Throws a NullPointerException when the view is not in the current layout.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun subscribedUserOpensTheMainScreenOnTheDashboardSummaryOfTheirBudget() {
        subscribedUserWithBudget("main@user.co")
        val main = mainScreen().setup().get()
        settle()
        assertEquals(R.id.dashboardFragment, main.navController.currentDestination!!.id)
        assertEquals("Home", main.text(R.id.fragmentDashboardBudget))
        // Index 1 is the dashboard's second page, the summary. A budget with no entries shows zero
        // euros left to spend and zero net worth.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.fragmentDashboard1)!!.currentItem) // the summary page
        assertEquals("€0.00", main.text(R.id.tvValueLeftToSpend))
        assertEquals("€0.00", main.text(R.id.tvValueNetWorth))
        main.onBackPressedDispatcher.onBackPressed() // back on the start screen leaves the app
        // Back on the start destination finishes the activity.
        assertEquals(true, main.isFinishing)
    }

    @Test
    fun unreadNotificationLightsTheBellInTheDashboardHeader() {
        subscribedUserWithBudget("bell@user.co")
        val main = mainScreen().setup().get()
        settle()
        val bell = main.findViewById<ImageView>(R.id.fragmentDashboardNotification)!!
        // createdFromResId names the drawable's resource, so the bell is checked without comparing
        // bitmaps.
        assertEquals(R.drawable.ic_notification, shadowOf(bell.drawable).createdFromResId)

        // Saving an unread notification through the repository is enough; after settling, the
        // header shows the unread bell.
        runBlocking { c.notificationRepository().saveNotification(NotificationModel(iconResId = 0, title = "Plan renewed", body = "Thanks",
            budgetId = null, timeStamp = Date(), fcmAction = FcmAction.Subscription, actionId = null, unread = true)) }
        settle()
        assertEquals(R.drawable.ic_notification_unread, shadowOf(bell.drawable).createdFromResId)
    }

    @Test
    fun startingTheMainScreenSyncsBudgetsMadeOnAnotherDevice() {
        val userId = subscribedUserWithBudget("sync@user.co")
        // Created straight through the API, as from another device, so Room lacks Holiday until
        // the main screen syncs.
        runBlocking { c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Holiday", currency = "EUR")) }
        mainScreen().setup()
        settle()
        val names = runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getBudgetListFlow().first().map { it.budgetName } } }
        assertEquals(setOf("Home", "Holiday"), names.toSet())
    }

    @Test
    fun sessionEndedByASignInElsewhereShowsTheDialogThatLogsOutToLogin() {
        subscribedUserWithBudget("gone@user.co")
        runBlocking { // the same account signs in on a tablet and ends its other sessions
            c.authApi().requestOtp(LoginOtpReq("gone@user.co", true))
            c.authApi().verifyOtp(LoginReq("gone@user.co", backend.otpFor("gone@user.co"), device = "Tablet", deviceId = "tablet-1"))
        }
        val main = mainScreen().setup().get()
        // The shared deletedBudgetDialog is reused, with its extraText set to "Session Expired".
        await("session dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Session Expired", main.deletedBudgetDialog.binding.extraText.text.toString())
        val login = dialog.findViewById<TextView>(R.id.firstButton)!!
        assertEquals("Login", login.text.toString())
        // Login clears the stored token and starts LoginActivity.
        login.performClick()
        main.awaitStart(LoginActivity::class.java)
        assertEquals(null, runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first() })
    }

    @Test
    fun aUserWithoutABudgetCreatesTheDefaultBudgetOnStart() {
        // signIn also subscribes but creates no budget, so the shell routes to the first-budget
        // screen.
        val userId = DeviceJobs.signIn(backend, "nobudget@user.co")
        val main = mainScreen().setup().get()
        await("first-budget screen") { main.navController.currentDestination?.id == R.id.crexDestCreateDefaultBudgetFragment }
        // The fragment behind that destination is CreateUpdatePlan, filled in and saved through
        // its binding.
        val plan = main.shown() as CreateUpdatePlan
        plan.binding.budgetNameInput.setText("Home")
        plan.binding.saveButton.performClick()
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        // The server then lists Home among the budgets the user owns.
        assertEquals(listOf("Home"), runBlocking { c.userApi().getBudgetList(mapOf("userId" to userId)).body()!!.apiData!!.userOwnedBudgets.map { it.budgetName } })
        // The new plan is not the default yet: the header opens the plans, where the user makes it the one in use.
        main.findViewById<TextView>(R.id.fragmentDashboardBudget)!!.performClick()
        DeviceJobs.await("plans") { main.navController.currentDestination?.id == R.id.budgetPlansFragment && DeviceJobs.texts().any { it.startsWith("Home") } }
        // Picks the first clickable Compose node whose text starts with "Home", the plan's row.
        // Its click opens the fragment's dialog, whose first button makes the plan the default.
        DeviceJobs.nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Home") } }.config[SemanticsActions.OnClick].action!!.invoke()
        (main.shown() as BudgetPlansFragment).dialog.binding.firstButton.performClick()
        // Waits for both the dashboard and the header naming Home.
        await("header") { main.navController.currentDestination?.id == R.id.dashboardFragment && main.text(R.id.fragmentDashboardBudget) == "Home" }
        assertEquals("Home", runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getDefaultBudgetFlow().first()?.budgetName } })
    }

    @Test
    fun aBudgetDeletedByItsOwnerShowsTheDialogAndResyncsTheBudgets() {
        val userId = subscribedUserWithBudget("deleted@user.co")
        runBlocking {
            // Trip survives the deletion, so the resync leaves exactly one budget.
            c.userApi().createBudget(CreateBudgetReq(userId, budgetName = "Trip", currency = "EUR"))
            // Home is the Room default that subscribedUserWithBudget set up.
            val home = withContext(Dispatchers.IO) { c.budgetRepository().getDefaultBudgetFlow().first()!!.budgetId }
            c.userApi().deleteBudget(mapOf("budgetId" to home, "userId" to userId)) // on the owner's other device
        }
        val main = mainScreen().setup().get()
        await("deleted dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Budget deleted", main.deletedBudgetDialog.binding.extraText.text.toString())
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.firstButton)!!.performClick()
        // Home is gone from the device too; without a default the app asks for one.
        await("resynced") { main.deletedBudgetDialog.dialog?.isShowing == false && main.navController.currentDestination?.id == R.id.crexDestCreateDefaultBudgetFragment }
        assertEquals(listOf("Trip"), runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getBudgetListFlow().first().map { it.budgetName } } })
    }

    @Test
    fun aMemberTheOwnerRemovesFromASharedBudgetLosesItWithoutADialog() {
        val memberId = DeviceJobs.signIn(backend, "member@user.co")
        // The member's token and stored profile are kept, so the device can switch back to the
        // member after the owner's sign-in overwrites them.
        val member = runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first()!! to c.profileRepository().getUserDataFromDataStore().first()!! }
        val ownerId = DeviceJobs.signIn(backend, "owner@user.co")
        val owner = runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first()!! }
        // Family is created by the owner with the member in memberIds, which shares it with them.
        val family = runBlocking { c.userApi().createBudget(CreateBudgetReq(ownerId, budgetName = "Family", currency = "EUR", memberIds = listOf(memberId))).body()!!.apiData!!.budgetId }
        runBlocking { c.dataStoreHelper().saveString("userAuthToken", member.first); c.profileRepository().updateUserDataOnDataStore(member.second) }
        // budget() creates Own and syncs Room, which then holds both Own and the shared Family;
        // Family is then made the default.
        DeviceJobs.budget(memberId, "Own")
        runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().setAsDefaultBudget(family) } }
        val controller = mainScreen().setup()
        val main = controller.get()
        await("dashboard of Family") { main.text(R.id.fragmentDashboardBudget) == "Family" }
        settle()
        runBlocking { // the owner stops sharing the plan with the member, from the owner's own device
            // The update needs the owner's token. The member's token is put back right after, so
            // the screen's next requests are made as the member.
            c.dataStoreHelper().saveString("userAuthToken", owner)
            c.userApi().updateBudget(UpdateBudgetReq(ownerId, family, memberIds = emptyList()))
            c.dataStoreHelper().saveString("userAuthToken", member.first)
        }
        controller.pause().resume() // the member comes back to the app: the dashboard reloads and gets 409
        // Room ends up with only Own after the resync.
        await("resynced") { runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getBudgetListFlow().first().map { it.budgetName } } } == listOf("Own") }
        // No "Budget deleted" dialog (the session dialog shares its view, so the check is on the title).
        assertEquals(false, main.deletedBudgetDialog.dialog?.isShowing == true &&
            main.deletedBudgetDialog.binding.extraText.text.toString() == main.getString(R.string.budget_deleted_title))
    }

    @Test
    fun sixDaysAfterTheFirstLaunchTheMainScreenAsksPlayForAReviewOnceThatDay() {
        subscribedUserWithBudget("review@user.co")
        val prefs = app.getSharedPreferences("Base", Context.MODE_PRIVATE)
        // A first launch six days ago. commit() writes synchronously, so the value is in place
        // when the activity is created.
        prefs.edit().putLong("first_launch_timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)).commit()
        mainScreen().setup()
        settle() // Play's review service is the host's, not here; the screen carries on without it
        // The first screen of the day asks once and counts it.
        assertEquals(1, prefs.getInt("review_requested_count", 0))
        // A new screen on the same day must not ask again, so the count stays 1.
        opened.removeAt(0).pause().stop().destroy()
        val again = mainScreen().setup().get()
        settle()
        assertEquals(1, prefs.getInt("review_requested_count", 0))
        assertEquals(R.id.dashboardFragment, again.navController.currentDestination!!.id)
    }

    @Test
    fun userWithoutAPaidPlanIsSentToTheSubscriptionScreen() {
        runBlocking {
            // Signs in by hand instead of through DeviceJobs.signIn, so no purchase is made for
            // this user.
            c.authApi().requestOtp(LoginOtpReq("unpaid@user.co", false))
            val login = c.authApi().verifyOtp(LoginReq("unpaid@user.co", backend.otpFor("unpaid@user.co"), device = "Pixel")).body()!!.apiData!!
            c.dataStoreHelper().saveString("userAuthToken", login.token!!)
            c.profileRepository().updateUserDataOnDataStore(login.user!!)
        }
        // The backend answers the budgets request with 403 (the forced gate).
        val main = mainScreen().setup().get()
        main.awaitStart(SubscriptionActivity::class.java)
    }

    @Test
    fun withoutASignInTheDashboardSendsTheAppBackToItsStart() {
        // Nothing is stored for a user, so the shell starts the splash and finishes.
        val main = mainScreen().setup().get()
        main.awaitStart(SplashScreenActivity::class.java)
        assertEquals(true, main.isFinishing)
    }
}
