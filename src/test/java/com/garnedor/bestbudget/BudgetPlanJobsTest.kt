/*
 * Drives the budget plan screens end to end under Robolectric against the backend from DeviceJobs,
 * then checks each outcome on that backend through the Hilt singleton component's APIs, or in Room
 * through the budget repository. Each test signs users in through the OTP API and creates their
 * plans with userApi. It then builds TourActivity or MainActivity and walks to a screen by taps,
 * waiting on navigation destinations in between. Compose screens are read and tapped through their
 * semantics trees, View screens through bindings and findViewById. After each test, stop() tears
 * down the recorded activity controllers, the recomposer factory set in init, DeviceJobs' windows
 * and the backend, in that order.
 */
package com.garnedor.bestbudget

import android.os.Looper
import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansFragment
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetFragment
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnershipFragment
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettings
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettingsVM
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlan
import com.garnedor.bestbudget.view.fragment.budget.budgetSettings.CurrencyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Budget plans. The first budget, its currency and formats from the first-budget screen the tour opens; the plans
 * screen and what it opens from MainActivity, where the dashboard header's
 * budget name opens it. Some of them need a user without a default plan, whom MainActivity sends to
 * the first-budget screen instead: back from there, the header opens the plans. Then from the budget
 * settings, which the accounts screen's currency icon opens.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BudgetPlanJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    /**
     * The generated singleton component hands the tests the APIs, repositories and data store
     * helper bound in the application's graph, with no injection into the test class.
     */
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    /**
     * One backend per test instance; stop() shuts it down after every test.
     */
    private val backend = DeviceJobs.backend()

    /**
     * Every activity the helpers build is added here, so stop() can take each one through pause,
     * stop and destroy.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<out FragmentActivity>>()

    /**
     * Set before any activity is built, so the window recomposer of every ComposeView created
     * during the test uses this policy; stop() puts the default lifecycle-aware factory back.
     */
    init {
        // As Compose's own test rule does: infinite animations (the row menu popup's position polling) end at once.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    /**
     * Throwing CancellationException instead of running the block makes the infinite operation end
     * as a cancellation rather than as a failure of the coroutine.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
    }

    @After
    fun stop() {
        // Activities are destroyed first so their lifecycle-aware recomposers are cancelled while
        // the test factory is still the one that made them.
        opened.forEach { it.pause().stop().destroy() }
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /**
     * setup() runs create, start and resume, so the tour's first page is laid out before the
     * caller touches its views.
     */
    private fun tour() = Robolectric.buildActivity(TourActivity::class.java).also { opened += it }.setup().get()

    /**
     * Caches each email's verified login, so the OTP round trip happens once per email and later
     * sign-ins reuse the same token and user.
     */
    private val logins = mutableMapOf<String, com.garnedor.bestbudget.data.model.response.UserDataModel>()

    /** Signs the user in on this device (again: their session is taken up where it was). */
    private fun signIn(email: String): String = runBlocking {
        // getOrPut runs the request-and-verify exchange only on the first call for an email; the
        // OTP comes from the backend rather than from a message.
        val login = logins.getOrPut(email) {
            c.authApi().requestOtp(LoginOtpReq(email, false))
            c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        }
        // Each sign-in overwrites the stored token and user, so the last email signed in is the
        // session the screens start with; plansOf relies on this by signing the owner in last.
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        DeviceJobs.subscribe(login.user!!.userId!!)
        login.user!!.userId!!
    }

    /**
     * Every wait in the class goes through here, so all of them share the same fixed arguments to
     * DeviceJobs.await; the label only names the wait.
     */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 50, 200, 30, false, done)

    /**
     * The ComposeView's first child is its Compose host, which implements ViewRootForTest;
     * measureAndLayoutForTest applies pending layout before the tree is read, and
     * getAllSemanticsNodes(true) walks the merged semantics tree.
     */
    private fun ComposeView.nodes() =
        (getChildAt(0) as ViewRootForTest).let { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Nodes without a Text property add nothing, and a node with several text parts adds each part
     * as its own string, so a row title and its "Currently in Use" label appear as separate
     * entries.
     */
    private fun ComposeView.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable element whose text starts with [text], as a tap on it does. */
    private fun ComposeView.click(text: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun <T> vm(cls: Class<T>): T = cls.cast(Dagger.ViewModelCImpl(c, null, SavedStateHandle()).hiltViewModelMap[cls]!!.get())

    /** Signs [owner] in, with [names] as their plans; the first one is also shared with [member]. */
    private fun plansOf(owner: String, member: String? = null, vararg names: String): List<String> {
        // The member is signed in first so they exist with an id the owner can share with; the
        // owner comes second and so stays the current session.
        val memberId = member?.let { signIn(it) }
        val ownerId = signIn(owner)
        return names.mapIndexed { i, name ->
            val shared = if (i == 0 && memberId != null) listOf(memberId) else listOf()
            runBlocking { c.userApi().createBudget(CreateBudgetReq(ownerId, budgetName = name, memberIds = shared)).body()!!.apiData!!.budgetId }
        }
    }

    /** Stores the backend's plans in Room, as the start-up sync does, optionally with a default. */
    private fun syncLocally(default: String? = null) = runBlocking {
        // toList returns only once the sync flow completes, so every plan is in Room before the
        // default is set; the work runs on Dispatchers.IO, off the Robolectric main thread where
        // Room refuses queries by default.
        withContext(Dispatchers.IO) { c.budgetRepository().observeBudgets(true).toList(); default?.let { c.budgetRepository().setAsDefaultBudget(it) } }
    }

    /**
     * Reads the first emission of the default-plan flow; the result is null when no plan is marked
     * default.
     */
    private fun defaultPlan() = runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getDefaultBudgetFlow().first()?.budgetName } }

    /** The budget plans screen as a user opens it: MainActivity on the dashboard of [default], whose header (the plan's name) is tapped. */
    private fun budgetPlans(default: String): MainActivity {
        // The default must be stored before MainActivity starts, so the dashboard opens on that
        // plan instead of the first-budget screen.
        syncLocally(default)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        // The header is tapped only once it shows text, which is when the default plan's name has
        // loaded into it.
        await("dashboard") { main.findViewById<TextView>(R.id.fragmentDashboardBudget)?.text?.isNotEmpty() == true }
        main.findViewById<View>(R.id.fragmentDashboardBudget)!!.performClick()
        await("plans") { main.navController.currentDestination?.id == R.id.budgetPlansFragment }
        return main
    }

    /** The plans screen of a user without a default plan: MainActivity asks for a first budget; back from there, the dashboard's header opens the plans. */
    private fun plansWithoutDefault(): MainActivity {
        // With no default stored, MainActivity navigates to the first-budget destination, which
        // the next wait expects.
        syncLocally()
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        await("first-budget screen") { main.navController.currentDestination?.id == R.id.crexDestCreateDefaultBudgetFragment }
        // Backing out of the first-budget screen lands on the dashboard, whose header then opens
        // the plans as usual.
        main.onBackPressedDispatcher.onBackPressed()
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        main.findViewById<View>(R.id.fragmentDashboardBudget)!!.performClick()
        await("plans") { main.navController.currentDestination?.id == R.id.budgetPlansFragment }
        return main
    }

    /**
     * The cast throws while another destination is on top, so callers use it once the plans
     * destination is current.
     */
    private fun FragmentActivity.plansScreen() = current(this) as BudgetPlansFragment

    /** The plan's settings (CreateUpdatePlan), as the row menu's "Settings" item opens them. */
    private fun FragmentActivity.settingsOf(name: String): CreateUpdatePlan {
        // Waits until the plan's row is drawn, which also means both state lists below have been
        // filled.
        await("plans") { plansScreen().binding.composeView.texts().any { it.startsWith(name) } }
        // The fragment's open handler is called directly with the matching plan from the owned and
        // shared lists together, so it also finds plans shared with the current user; first throws
        // if no plan has that name.
        plansScreen().onOpenBudget((plansScreen().viewModel.ownedBudgetsState.value + plansScreen().viewModel.sharedBudgetsState.value).first { it.budgetName == name })
        await("settings") { current(this) is CreateUpdatePlan }
        return current(this) as CreateUpdatePlan
    }

    /**
     * Reads the backend's owned-plan list for userId, not the local Room copy, so saves are
     * checked where they land.
     */
    private fun ownBudgets(userId: String): List<BudgetDTO> =
        runBlocking { c.userApi().getBudgetList(mapOf("userId" to userId)).body()!!.apiData!!.userOwnedBudgets }

    /** The tour as a new user goes through it, up to the first-budget screen. */
    private fun firstBudgetScreen(): Pair<TourActivity, CreateUpdatePlan> {
        val tour = tour()
        // The main looper is drained after every tap so each page change and navigation
        // transaction finishes before the next view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        tour.findViewById<View>(R.id.btnNext)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tour.findViewById<View>(R.id.nextButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the two tour pages the tour's nav host shows CreateUpdatePlan, which is returned
        // with the activity so tests can also check what the activity starts next.
        return tour to current(tour) as CreateUpdatePlan
    }

    /**
     * MainActivity hosts its navigation in fragmentContainerView and the other hosts in
     * fragmentContainer; the primary navigation fragment is the destination on top, and the !!
     * throws before the host has one.
     */
    private fun current(host: FragmentActivity): Fragment =
        (host.supportFragmentManager.findFragmentById(if (host is MainActivity) R.id.fragmentContainerView else R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Opens the row menu (the three dots left of the plan's name) of plan [name]. */
    private fun ComposeView.openMenuOf(name: String) {
        // Finds the first node whose text starts with the name followed by a space, and keeps its
        // bounds to find the icon on the same row.
        val row = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("$name ") } }.boundsInRoot
        // Clickable nodes without text are taken as icons, and the one whose vertical center is
        // nearest the row's wins. With the row centered at y 300 and icons at 298 and 420, the one
        // at 298 is tapped.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - row.center.y) }.config[SemanticsActions.OnClick].action!!.invoke()
        DeviceJobs.frames(500) // the menu opens in a popup window, animated
    }

    @Test
    fun firstTimeUserCreatesTheFirstBudgetFromTheTour() {
        // The user is signed in before the tour, so the created plan belongs to this account.
        val userId = signIn("first@user.co")
        val (tour, plan) = firstBudgetScreen()
        assertEquals("Save and Proceed", plan.binding.saveButton.text.toString())
        // Surrounding spaces are entered on purpose; the backend is expected to receive "Home".
        plan.binding.budgetNameInput.setText("  Home ")
        plan.binding.saveButton.performClick()
        // shadowOf(tour).nextStartedActivity takes the started intent off the queue, so each check
        // only sees an activity started after the previous check.
        await("main screen") { shadowOf(tour).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val home = ownBudgets(userId).single()
        // Currency and date format were never touched, so the screen's starting values, INR and
        // DD/MM/YYYY, are what gets stored.
        assertEquals(listOf("Home", "INR", "DD/MM/YYYY"), listOf(home.budgetName, home.currency, home.dateFormat))
        assertEquals(false, runBlocking { c.userApi().getUserDetails(userId).body()!!.apiData!!.isFirstTimeUser })
    }

    @Test
    fun currencyIsPickedFromTheCurrencyList() {
        val userId = signIn("currency@user.co")
        val (tour, plan) = firstBudgetScreen()
        plan.binding.currencyRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (current(tour) as CurrencyFragment).binding.currencyList
        // The RecyclerView has no real window size here; laying it out at 1080 by 4000 makes it
        // bind rows down to that height, and only bound rows are searched.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.simpleCheckTitle)!!.text == "Euro (EUR)" }.performClick()
        // Draining the looper lets the list's selection go back to the plan screen before its
        // currency text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Euro (EUR)", plan.binding.currencyText.text.toString())
        plan.binding.budgetNameInput.setText("Trip")
        plan.binding.saveButton.performClick()
        await("budget") { ownBudgets(userId).isNotEmpty() }
        assertEquals("EUR", ownBudgets(userId).single().currency)
    }

    @Test
    fun dateAndNumberFormatsArePickedInTheirDialogs() {
        val userId = signIn("formats@user.co")
        val (_, plan) = firstBudgetScreen()
        plan.binding.dateFormatRow.performClick()
        // The second date option shows as MM/DD/YYYY; the first number option shows as 123.456,78
        // but is stored as "Period Separation", as the last assertion checks.
        plan.dateDialog.binding.secondOption.performClick()
        plan.binding.numberFormatRow.performClick()
        plan.numberDialog.binding.firstOption.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MM/DD/YYYY", "123.456,78"), listOf(plan.binding.dateFormatText.text.toString(), plan.binding.numberFormatText.text.toString()))
        plan.binding.budgetNameInput.setText("Formats")
        plan.binding.saveButton.performClick()
        await("budget") { ownBudgets(userId).isNotEmpty() }
        val b = ownBudgets(userId).single()
        assertEquals(listOf("MM/DD/YYYY", "Period Separation"), listOf(b.dateFormat, b.numberFormat))
    }

    @Test
    fun aPlanWithoutANameIsNotSent() {
        val userId = signIn("noname@user.co")
        val (_, plan) = firstBudgetScreen()
        // A name of spaces only must count as empty.
        plan.binding.budgetNameInput.setText("   ")
        plan.binding.saveButton.performClick()
        // A fixed number of idle passes with short sleeps gives the screen time to answer, since
        // the check is that no request goes out rather than waiting for something to appear.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The snackbar is looked up from the root view, since it is attached above the fragment's
        // own views.
        assertEquals("Please Enter Budget Name!", plan.requireView().rootView.findViewById<android.widget.TextView>(R.id.snackbarMessage)?.text?.toString())
        assertEquals(emptyList<BudgetDTO>(), ownBudgets(userId))
    }

    @Test
    fun plansScreenListsOwnAndSharedPlans() {
        val (trip) = plansOf("owner@user.co", "member@user.co", "Trip")
        val memberId = signIn("member@user.co")
        val mine = runBlocking { c.userApi().createBudget(CreateBudgetReq(memberId, budgetName = "Mine")).body()!!.apiData!!.budgetId }
        val screen = budgetPlans(mine).plansScreen()
        // An own plan's title carries a trailing space, as in "Mine ", with "Currently in Use"
        // beside the default one, while a shared plan shows its owner's email in brackets.
        await("lists") { screen.binding.composeView.texts().containsAll(listOf("Mine ", "Currently in Use", "Trip (By owner@user.co)")) }
        assertEquals(listOf(trip), screen.viewModel.sharedBudgetsState.value.map { it.budgetId })
    }

    @Test
    fun aDefaultPlanIsPickedWhenNoneIsSet() {
        // Home exists on the backend but nothing is marked default locally, so the plans screen
        // must be reached through plansWithoutDefault.
        plansOf("default@user.co", null, "Home")
        val host = plansWithoutDefault()
        await("row") { host.plansScreen().binding.composeView.texts().contains("Home ") }
        host.plansScreen().binding.composeView.click("Home")
        // Tapping a plan when none is default asks to set it; the switch test sees "Switch
        // Budget?" for the same tap.
        assertEquals("Set Default Budget?", host.plansScreen().dialog.binding.extraText.text.toString())
        // The dialog's first button confirms, after which the screen goes back to the dashboard.
        host.plansScreen().dialog.binding.firstButton.performClick()
        await("back") { host.navController.currentDestination?.id == R.id.dashboardFragment }
        assertEquals("Home", defaultPlan())
    }

    @Test
    fun theActivePlanIsSwitched() {
        // Home is made default, so tapping Trip is a switch rather than a first choice.
        val (home, _) = plansOf("switch@user.co", null, "Home", "Trip")
        val host = budgetPlans(home)
        await("rows") { host.plansScreen().binding.composeView.texts().contains("Trip ") }
        host.plansScreen().binding.composeView.click("Trip")
        assertEquals("Switch Budget?", host.plansScreen().dialog.binding.extraText.text.toString())
        host.plansScreen().dialog.binding.firstButton.performClick()
        await("back") { host.navController.currentDestination?.id == R.id.dashboardFragment }
        assertEquals("Trip", defaultPlan())
        // The dashboard header must follow the new default without restarting the activity.
        await("header") { host.findViewById<TextView>(R.id.fragmentDashboardBudget)!!.text.toString() == "Trip" }
    }

    @Test
    fun anotherPlanIsCreatedFromThePlansScreen() {
        // plansOf signs the same cached email in again, so the session stays this user's.
        val userId = signIn("another@user.co")
        val (home) = plansOf("another@user.co", null, "Home")
        val host = budgetPlans(home)
        await("screen") { host.plansScreen().binding.composeView.texts().contains("Create New Budget Plan") }
        host.plansScreen().binding.composeView.click("Create New Budget Plan")
        shadowOf(Looper.getMainLooper()).idle()
        val plan = current(host) as CreateUpdatePlan
        // Opened from the plans screen the form is titled "Add Budget Plan", while from the tour
        // its button reads "Save and Proceed".
        assertEquals("Add Budget Plan", plan.binding.planTitle.text.toString())
        plan.binding.budgetNameInput.setText("Savings")
        plan.binding.saveButton.performClick()
        await("plans again") { current(host) is BudgetPlansFragment }
        // The backend lists owned plans in creation order, so the new plan comes after Home.
        assertEquals(listOf("Home", "Savings"), ownBudgets(userId).map { it.budgetName })
    }

    @Test
    fun aPlanIsRenamedInItsSettings() {
        val userId = signIn("rename@user.co")
        val (home) = plansOf("rename@user.co", null, "Home")
        val host = budgetPlans(home)
        val plan = host.settingsOf("Home")
        // The settings form opens with the plan's current name filled in.
        assertEquals("Home", plan.binding.budgetNameInput.text.toString())
        plan.binding.budgetNameInput.setText("House")
        plan.binding.updateButton.performClick()
        await("plans again") { current(host) is BudgetPlansFragment }
        assertEquals(listOf("House"), ownBudgets(userId).map { it.budgetName })
        // The renamed row appears only after the plans screen reloads its list.
        await("renamed row") { host.plansScreen().binding.composeView.texts().contains("House ") }
    }

    @Test
    fun thePlanIsSharedWithAGroupMember() {
        // Trip, the default, is shared with partner; Home, whose members are edited, starts with
        // none.
        val (trip, home) = plansOf("sharer@user.co", "partner@user.co", "Trip", "Home")
        val host = budgetPlans(trip)
        val plan = host.settingsOf("Home")
        plan.binding.membersRow.performClick()
        // Each member is listed as "name (email)"; the backend account's name here equals its
        // email.
        await("members") { (current(host) as? ShareBudgetFragment)?.binding?.composeView?.texts()?.contains("partner@user.co (partner@user.co)") == true }
        val share = (current(host) as ShareBudgetFragment).binding.composeView
        share.click("partner@user.co")
        share.click("Save")
        await("settings again") { current(host) is CreateUpdatePlan }
        // The count on the form changes before anything is sent; the update button is what saves
        // it.
        assertEquals("1", plan.binding.memberCount.text.toString())
        plan.binding.updateButton.performClick()
        await("plans again") { current(host) is BudgetPlansFragment }
        assertEquals(1, runBlocking { c.userApi().getBudgetList(mapOf("userId" to "")).body()!!.apiData!!.userOwnedBudgets.first { it.budgetId == home }.memberCount })
    }

    @Test
    fun aMemberSeesWhoTheSharedPlanIsSharedWith() {
        val (trip) = plansOf("organizer@user.co", "viewer@user.co", "Trip")
        // The member is signed in last, so the settings are opened as a member rather than as the
        // owner.
        signIn("viewer@user.co")
        val host = budgetPlans(trip)
        host.settingsOf("Trip").binding.membersRow.performClick()
        await("members") { (current(host) as? ShareBudgetFragment)?.binding?.composeView?.texts()?.contains("viewer@user.co (viewer@user.co)") == true }
        val texts = (current(host) as ShareBudgetFragment).binding.composeView.texts()
        assertTrue(texts.containsAll(listOf("View the members you're budgeting together with", "organizer@user.co (organizer@user.co)", "Shared With")))
        // For a member the list is read-only: there is no Save action.
        assertTrue("Save" !in texts)
    }

    @Test
    fun aPlanIsDeleted() {
        val userId = signIn("delete@user.co")
        val (home) = plansOf("delete@user.co", null, "Home", "Old")
        val host = budgetPlans(home)
        val plan = host.settingsOf("Old")
        plan.binding.deleteButton.performClick()
        // The delete dialog's first button confirms the deletion.
        plan.deleteDialog.binding.firstButton.performClick()
        await("plans again") { current(host) is BudgetPlansFragment }
        assertEquals(listOf("Home"), ownBudgets(userId).map { it.budgetName })
        // The deleted plan's row must also disappear from the plans screen.
        await("row gone") { "Old " !in host.plansScreen().binding.composeView.texts() }
    }

    @Test
    fun userLogsOutFromThePlansScreen() {
        plansOf("leave@user.co", null, "Home")
        val host = plansWithoutDefault()
        await("logout") { host.plansScreen().binding.composeView.texts().contains("Home ") }
        host.plansScreen().binding.composeView.click("Logout")
        // Logging out starts LoginActivity and must also clear the plans stored in Room.
        await("login") { shadowOf(host).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals(0, runBlocking { withContext(Dispatchers.IO) { c.budgetRepository().getBudgetListFlow().first().size } })
    }

    @Test
    fun aMemberCannotDeleteASharedPlan() {
        val (trip) = plansOf("keeper@user.co", "guest@user.co", "Trip")
        signIn("guest@user.co")
        val host = budgetPlans(trip)
        host.settingsOf("Trip").binding.deleteButton.performClick()
        // For a member, delete shows an error dialog on the settings screen instead of the
        // confirmation.
        val dialog = (current(host) as CreateUpdatePlan).lazyError.binding
        assertEquals("Deletion Restricted", dialog.extraText.text.toString())
        dialog.firstButton.performClick()
        // The shared plan is still there after the dialog is dismissed.
        assertEquals(1, runBlocking { c.userApi().getBudgetList(mapOf("userId" to "")).body()!!.apiData!!.sharedBudgets.size })
    }

    @Test
    fun cancelOnTheShareScreenLeavesTheMembersAsTheyWere() {
        val (trip) = plansOf("undecided@user.co", "friend@user.co", "Trip", "Home")
        val host = budgetPlans(trip)
        val plan = host.settingsOf("Home")
        plan.binding.membersRow.performClick()
        await("members") { (current(host) as? ShareBudgetFragment)?.binding?.composeView?.texts()?.contains("Cancel") == true }
        (current(host) as ShareBudgetFragment).binding.composeView.let { it.click("friend@user.co"); it.click("Cancel") }
        await("settings again") { current(host) is CreateUpdatePlan }
        assertEquals("None", plan.binding.memberCount.text.toString())
        // Cancel leaves the view model's member list unset, not just the shown count.
        assertEquals(null, plan.viewModel.budgetMembers)
    }

    @Test
    fun ownershipIsTransferredToAGroupMember() {
        val (trip, home) = plansOf("seller@user.co", "buyer@user.co", "Trip", "Home")
        // Home is the default here, so Trip's menu is reached from a row that is not in use.
        val host = budgetPlans(home)
        await("rows") { host.plansScreen().binding.composeView.texts().contains("Trip ") }
        host.plansScreen().binding.composeView.openMenuOf("Trip")
        // The menu item sits in the popup window, not in the plans ComposeView, so it is clicked
        // through DeviceJobs rather than the click extension.
        DeviceJobs.click("Transfer")
        await("members") { (current(host) as? TransferOwnershipFragment)?.binding?.composeView?.texts()?.contains("(buyer@user.co)") == true }
        (current(host) as TransferOwnershipFragment).binding.composeView.let { it.click("buyer@user.co"); it.click("Transfer") }
        await("plans again") { current(host) is BudgetPlansFragment }
        val shared = runBlocking { c.userApi().getBudgetList(mapOf("userId" to "")).body()!!.apiData!!.sharedBudgets.single() }
        assertEquals(trip to "buyer@user.co", shared.budgetId to shared.ownerName)
    }

    @Test
    fun anOwnerWithoutGroupMembersIsToldHowToInviteInsteadOfAList() {
        val (trip, home) = plansOf("alone@user.co", null, "Trip", "Home")
        val host = budgetPlans(home)
        await("rows") { host.plansScreen().binding.composeView.texts().contains("Trip ") }
        host.plansScreen().binding.composeView.openMenuOf("Trip")
        DeviceJobs.click("Transfer")
        // With no group members the screen shows an invitation message instead of a member list.
        await("message") { (current(host) as? TransferOwnershipFragment)?.binding?.composeView?.texts()?.any { it.startsWith("You're currently the sole owner") } == true }
        val texts = (current(host) as TransferOwnershipFragment).binding.composeView.texts()
        assertTrue(texts.single { it.startsWith("You're") }.endsWith("Head over to \u2018Settings\u2019 and tap on \u2018Team up\u2019 to start inviting your Team!"))
        assertTrue("Transfer" !in texts)
        assertEquals("alone@user.co", runBlocking { c.userApi().getBudgetList(mapOf("userId" to "")).body()!!.apiData!!.userOwnedBudgets.first { it.budgetId == trip }.ownerName })
    }

    /** The budget settings as a user opens them: MainActivity, the accounts tab, its currency icon. */
    private fun budgetSettings(default: String): Pair<MainActivity, BudgetSettings> {
        syncLocally(default)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        await("dashboard") { main.navController.currentDestination?.id == R.id.dashboardFragment }
        // Setting the selected item switches tabs as a tap on the accounts item does.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.accountsFragment
        await("accounts") { main.findViewById<View>(R.id.iconView)?.isShown == true }
        main.findViewById<View>(R.id.iconView)!!.performClick()
        // Waiting for the save button to be shown confirms the settings screen has finished its
        // first layout.
        await("budget settings") { (current(main) as? BudgetSettings)?.binding?.saveButton?.isShown == true }
        return main to current(main) as BudgetSettings
    }

    /**
     * signIn reuses the cached login and returns the id, whose details are then read back from the
     * backend.
     */
    private fun userOf(email: String) = signIn(email).let { id -> runBlocking { c.userApi().getUserDetails(id).body()!!.apiData!! } }

    @Test
    fun budgetSettingsSaveTheDefaultDateAndNumberFormats() {
        val (home) = plansOf("settings@user.co", null, "Home")
        val settings = budgetSettings(home).second
        // The screen first shows the stored date format with saving disabled; edits are made only
        // after that, so they are not overwritten by the load.
        await("stored formats") { settings.binding.dateFormatTitle.text.toString() == "DD/MM/YYYY" && !settings.binding.saveButton.isEnabled }
        settings.binding.dateFormatLayout.performClick()
        // The third date option shows as YYYY/MM/DD and the period option as 123.456,78, stored as
        // "Period Separation".
        settings.dateDialog.value.getBinding().thirdOption.performClick()
        settings.binding.numberFormatLayout.performClick()
        settings.numberDialog.value.getBinding().periodOption.performClick()
        assertEquals("YYYY/MM/DD" to "123.456,78", settings.binding.dateFormatTitle.text.toString() to settings.binding.numberSeparatorTitle.text.toString())
        assertTrue(settings.binding.saveButton.isEnabled)
        settings.binding.saveButton.performClick()
        // Saving disables the button again once the values are stored.
        await("saved") { !settings.binding.saveButton.isEnabled }
        assertEquals(listOf("YYYY/MM/DD", "Period Separation"), userOf("settings@user.co").let { listOf(it.dateFormat, it.numberFormat) })
    }

    @Test
    fun budgetSettingsSaveTheDefaultCurrencyPickedFromTheList() {
        val (home) = plansOf("default.currency@user.co", null, "Home")
        val (main, settings) = budgetSettings(home)
        settings.binding.currencyLayout.performClick()
        await("currency list") { current(main) is CurrencyFragment }
        val list = (current(main) as CurrencyFragment).binding.currencyList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.simpleCheckTitle)!!.text == "Euro (EUR)" }.performClick()
        // The identity check makes sure the same settings instance is back on top, now showing the
        // picked currency.
        await("settings again") { current(main) === settings && settings.binding.currencyTitle.text.toString() == "Euro (EUR)" }
        assertTrue(settings.binding.saveButton.isEnabled)
        settings.binding.saveButton.performClick()
        await("saved") { !settings.binding.saveButton.isEnabled }
        assertEquals("EUR", userOf("default.currency@user.co").currency)
    }
}
