/*
 * Drives the group screen end to end under Robolectric with the backend handle from DeviceJobs.
 * Each test first seeds server state through API calls. It then launches MainActivity and walks
 * the navigation to the clique screen. It taps texts that are visible and checks the result by
 * asking the server again instead of trusting the UI. organizer() must run before invite() or
 * members(), because they read organizerId. openClique() assigns the controller that stop() tears
 * down, and settle, eventually and await let asynchronous work land before each assertion.
 */
package com.garnedor.bestbudget

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.DeviceJobs.c
import com.garnedor.bestbudget.DeviceJobs.click
import com.garnedor.bestbudget.DeviceJobs.texts
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import com.garnedor.bestbudget.data.model.response.UserRoleDTO
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.MoreFragment
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.android.controller.ActivityController

/** Team up: the organizer's group screen, invitations and members, reached from Settings. */
@RunWith(RobolectricTestRunner::class)
class CliqueJobsTest {
    /**
     * A new backend is created for each test instance and stopped in stop(), so no server state
     * leaks from one test into the next.
     */
    private val backend = DeviceJobs.backend()
    /**
     * Only openClique() builds the activity, so a test that fails earlier leaves this unset, which
     * is why stop() checks isInitialized.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so it always reads the activity of the controller
     * currently assigned.
     */
    private val main get() = controller.get()
    /**
     * Set by organizer(). invite() and members() throw UninitializedPropertyAccessException if
     * they are called before it.
     */
    private lateinit var organizerId: String

    /**
     * JUnit builds a fresh instance for every test, so this reset runs once before each test body.
     */
    init {
        BillingClient.Store.reset()
    }

    @After
    fun stop() {
        // The guard skips the lifecycle teardown when a test stopped before openClique() created
        // the activity.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** A subscribed organizer named Olga with the budget "Home" (shared with [members]); the app acts as her. */
    private fun organizer(vararg members: String) = runBlocking {
        // The members sign in first so their ids exist for the budget's memberIds. The organizer
        // signs in last because the most recent signIn decides whom the app acts as.
        val memberIds = members.map { DeviceJobs.signIn(backend, it) }
        organizerId = DeviceJobs.signIn(backend, "olga@team.co")
        // The name is stored on the server before setUserDetails, which is what lets the invite
        // form show it as the sender.
        c.userApi().updateUser(com.garnedor.bestbudget.data.model.request.UpdateUserDataReq(organizerId, displayName = "Olga"))
        c.profileRepository().setUserDetails()
        // The chain of !! fails the test at once if the server refuses to create the budget.
        val budgetId = c.userApi().createBudget(CreateBudgetReq(organizerId, budgetName = "Home", currency = "EUR", memberIds = memberIds)).body()!!.apiData!!.budgetId!!
        withContext(Dispatchers.IO) {
            // toList suspends until the flow completes, so this step depends on
            // observeBudgets(true) finishing. It runs before the new budget is made the default.
            c.budgetRepository().observeBudgets(true).toList()
            c.budgetRepository().setAsDefaultBudget(budgetId)
        }
    }

    private fun invite(email: String, name: String) = runBlocking {
        // Returns the server's reply message; the !! fails the test if the invitation was
        // rejected.
        c.userApi().sendInvite(SendInviteReq(organizerId, email, name, false)).body()!!.message!!
    }

    /**
     * Reads the membership straight from the server, so assertions do not depend on what the
     * screen shows.
     */
    private fun members(): List<UserRoleDTO> = runBlocking { c.userApi().getCliqueDetails(mapOf("userId" to organizerId)).body()!!.apiData!!.members }

    private fun settle() = DeviceJobs.settle()

    private fun eventually(check: () -> Unit) = DeviceJobs.eventually(50, true, check)

    /**
     * The pages live inside the nav host's child fragment manager, not the activity's own one.
     */
    private fun shown(): List<Fragment> =
        main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.fragments

    /** Dashboard menu, More, Settings, Team Up: the clique screen. */
    private fun openClique() {
        // setup() takes the activity through create, start, resume and making it visible before
        // anything is clicked.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        eventually { assertEquals(R.id.dashboardFragment, main.navController.currentDestination!!.id) }
        main.findViewById<View>(R.id.fragmentDashboardMenu)!!.performClick(); settle()
        // single() fails if the menu shows no MoreFragment or more than one.
        shown().filterIsInstance<MoreFragment>().single().binding.layoutSettings.performClick(); settle()
        eventually { assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id) }
        main.findViewById<View>(R.id.tvTeamUp)!!.performClick(); settle()
        eventually { assertEquals(R.id.cliqueFragment, main.navController.currentDestination!!.id) }
    }

    /**
     * Passes only when every given text is on screen at the same time; the order of the texts does
     * not matter.
     */
    private fun await(what: String, vararg shown: String) = DeviceJobs.await(what) { texts().containsAll(shown.toList()) }

    @Test
    fun organizerGetsStartedAndInvitesAMember() {
        organizer()
        openClique()
        await("intro", "Get Started")
        click("Get Started")
        // With no invitations sent, the counter shows the full 5.
        await("empty group", "No members added yet", "5 Invites Remaining", "Invite Members")
        click("Invite Members")
        await("invite form", "Send Invitation", "From Olga")
        // The index picks the input field: 0 is the e-mail and 1 is the name.
        DeviceJobs.type("nina@team.co", 0)
        DeviceJobs.type("Nina", 1)
        click("Send Invitation")
        settle()
        eventually {
            val m = members().single()
            assertEquals(listOf("nina@team.co", "Nina", "Pending"), listOf(m.userEmail, m.userName, m.status))
        }
    }

    @Test
    fun organizerResendsThenCancelsAPendingInvitation() {
        organizer()
        invite("pam@team.co", "Pam")
        val firstExpiry = members().single().expiry
        openClique()
        // One pending invitation uses one slot: 5 − 1 = 4.
        await("member list", "Pam", "Pending", "4 Invites Remaining")
        click("Pam")
        await("details", "Pam (Group Member)", "Invitation Pending", "Resend Invitation", "Cancel Invitation")
        // Lets the clock advance, so the expiry produced by the resend can differ from
        // firstExpiry.
        Thread.sleep(5)
        click("Resend Invitation")
        settle()
        eventually { assertTrue(members().single().expiry != firstExpiry) }
        click("Cancel Invitation")
        await("confirmation", "Cancel Invite", "Back")
        click("Cancel Invite")
        settle()
        eventually { assertEquals(emptyList<UserRoleDTO>(), members()) }
    }

    @Test
    fun organizerDeletesAnExpiredInvitation() {
        organizer()
        invite("lee@team.co", "Lee")
        // Expires the invitation on the server only; the app learns of it only when it loads the
        // list.
        backend.expireInvitation("lee@team.co")
        openClique()
        // An expired invitation no longer counts against the limit, so the counter is back to 5.
        await("member list", "Lee", "Expired", "5 Invites Remaining")
        click("Lee")
        await("details", "Invitation Expired", "Delete Invitation", "Resend Invitation")
        click("Delete Invitation")
        await("confirmation", "Delete Invite")
        click("Delete Invite")
        settle()
        eventually { assertEquals(emptyList<UserRoleDTO>(), members()) }
    }

    @Test
    fun organizerSeesAMembersPlansThenRemovesThem() {
        organizer("max@team.co")
        openClique()
        await("member list", "max@team.co", "Olga (You)")
        click("max@team.co")
        await("details", "Budget Plans max@team.co is part of", "Home (By You)", "Remove Member")
        click("Remove Member")
        await("confirmation", "Remove Group Member", "Remove")
        click("Remove")
        settle()
        eventually { assertEquals(emptyList<UserRoleDTO>(), members()) }
        // Removing the member also takes the shared budget away from them on the server.
        assertEquals(emptyList<String>(), backend.budgetsSharedWith("max@team.co"))
    }

    @Test
    fun anInvalidEmailIsMarkedAndNothingIsSent() {
        organizer()
        openClique()
        click("Get Started")
        await("empty group", "Invite Members")
        click("Invite Members")
        await("invite form", "Send Invitation")
        DeviceJobs.type("not-an-email", 0)
        DeviceJobs.type("Nobody", 1)
        click("Send Invitation")
        settle()
        // Checked right after settle, without retrying, because a rejected address must not
        // produce any request.
        assertEquals(emptyList<UserRoleDTO>(), members())
        // The form is still open, so the invalid input kept the user on it.
        assertTrue(texts().contains("Send Invitation"))
    }

    @Test
    fun aMemberSeesTheirOrganizerAndNoInviteButton() {
        organizer("mia@team.co")
        // The app acts as the member now.
        DeviceJobs.signIn(backend, "mia@team.co")
        // The member was signed in last, so the screen now shows the group from the member's side.
        openClique()
        await("group", "Olga", "mia@team.co (You)")
        assertTrue("Invite Members" !in texts())
    }

    /** A finger pulls the screen down from near its top and lets go, as a user's pull to refresh. */
    private fun pullDown() {
        // Touches go to the decor view, so they reach whichever view lies under the point, as a
        // real finger would.
        val root = main.window.decorView
        // Every event shares this down time, which makes them one gesture.
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, step: Int) {
            // Each step adds 16 ms to the event time, and x stays in the middle of the window.
            val e = MotionEvent.obtain(start, start + step * 16L, action, root.width / 2f, y, 0)
            root.dispatchTouchEvent(e)
            // The event goes back to the MotionEvent pool once it has been dispatched.
            e.recycle()
            DeviceJobs.frame()
        }
        // The finger lands at y = 60 and 20 moves of 18 px take it to 60 + 20 × 18 = 420, where it
        // lifts on step 21.
        touch(MotionEvent.ACTION_DOWN, 60f, 0)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 60f + it * 18f, it) }
        touch(MotionEvent.ACTION_UP, 420f, 21)
    }

    @Test
    fun pullingTheListDownShowsAChangeMadeOnTheServer() {
        organizer()
        invite("pam@team.co", "Pam")
        openClique()
        await("member list", "Pam", "Pending")
        backend.expireInvitation("pam@team.co") // Pam's invitation runs out while the screen is open
        settle()
        // Settling alone does not reload the list, so the expiry stays hidden until the pull.
        assertTrue("Expired" !in texts())
        pullDown()
        await("refreshed", "Pam", "Expired")
    }
}
