/*
 * Robolectric tests of the notification list reached from MainActivity, driven through
 * NotifyFixture f. Users and budgets are created on the backend, pushes are handed straight to
 * PushNotificationService.onMessageReceived, and each test waits until they reach the stored
 * notification flow before opening a screen. openMain records every controller it builds so @After
 * can tear it down. Taps go by visible label through f.tap, and checks read both on-screen labels
 * and the stored list. A push's "action" and "budgetId" decide whether a tap opens the
 * subscription screen, a budget-switch dialog or the transaction editor.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.garnedor.bestbudget.DeviceJobs
import com.garnedor.bestbudget.NotifyFixture
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.fcm.PushNotificationService
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The notification list as Ann uses it from the main screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    private val f = NotifyFixture()
    /**
     * Every MainActivity controller built by openMain, kept so teardown can pause, stop and
     * destroy it.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() } // no screen of this test answers the next test's backend
        f.settle(200) // the frame the teardown asked for is drawn now, not owed to the next test
        DeviceJobs.closeWindows()
        f.stop()
    }

    /** Ann (subscribed) owns Home, her default budget; Bob shares Trip with her; three pushes reach her phone. */
    private fun annWithThreePushes(): Pair<String, String> {
        // The pair's second part holds the user data, whose userId lets the other user share Trip
        // with this one, so this user is a member of Trip, not its owner.
        val ann = f.subscribedUser("ann@notify.co")
        val (trip) = f.createBudgets(f.subscribedUser("bob@notify.co"), "Trip", sharedWith = listOf(ann.second.userId!!))
        val (home) = f.createBudgets(ann, "Home")
        // Built through Robolectric so the service has an Android context; no messaging server is
        // involved.
        val service = Robolectric.setupService(PushNotificationService::class.java)
        // Two pushes carry a budget and the action "transaction"; "Plan renewed" has none and the
        // action "subscription". Each actionId is "a-" plus the title, e.g. "a-Rent paid".
        for ((title, budget) in listOf("Rent paid" to home, "Fuel bought" to trip, "Plan renewed" to null)) {
            // listOfNotNull drops the budgetId pair for the push without a budget, so that message
            // has no "budgetId" key at all.
            val data = mapOf("contentTitle" to title, "action" to if (budget == null) "subscription" else "transaction", "actionId" to "a-$title") + listOfNotNull(budget?.let { "budgetId" to it })
            service.onMessageReceived(RemoteMessage.Builder("bestbudget").setData(data).build())
        }
        // Storing is asynchronous, so the helper polls until all three pushes are in before
        // returning the Home and Trip ids.
        f.await("three stored") { stored().size == 3 }
        return home to trip
    }

    /**
     * Reads the current snapshot of the stored list by taking the flow's first value.
     */
    private fun stored() = runBlocking { f.notifications.getGlobalNotifications().first() }

    /**
     * Each controller is recorded before the activity is returned, then the screen is given up to
     * 3000 ms to settle.
     */
    private fun openMain(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it }.get().also { f.settle(3000) }

    /** The main screen with the list opened from the dashboard bell. */
    private fun openList(): MainActivity = openMain().also { main ->
        main.findViewById<View>(R.id.fragmentDashboardNotification)!!.performClick()
        f.settle()
        // The bell must land on the notification list; any other destination fails here before the
        // test starts tapping.
        assertEquals(R.id.notificationFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun bellOpensTheListAndBudgetChipsFilterIt() {
        annWithThreePushes()
        val main = openMain()
        main.findViewById<View>(R.id.fragmentDashboardNotification)!!.performClick()
        f.settle()
        // "All " with its trailing space is the exact chip label that the later taps match.
        assertTrue(f.labels().containsAll(listOf("Rent paid", "Related to Home", "Fuel bought", "Related to Trip", "Plan renewed", "All ", "Home (You Own)", "Trip (By bob@notify.co)")))

        assertEquals(listOf("All ", "Home (You Own)", "Trip (By bob@notify.co)"), f.labels().filter { it.startsWith("All") || "(" in it }) // owned budgets first
        f.tap("Trip (By bob@notify.co)")
        assertTrue("Fuel bought" in f.labels() && "Rent paid" !in f.labels() && "Plan renewed" !in f.labels())
        // Marking an item read while the Trip filter is on; the await waits for the stored change,
        // and the next check shows the list kept the filter.
        f.tap("Fuel bought", long = true)
        f.tap("Mark As Read") // the stored list changes; the Trip filter stays
        f.await("marked read") { stored().none { it.title == "Fuel bought" && it.unread } }
        f.settle()
        assertTrue("Fuel bought" in f.labels() && "Rent paid" !in f.labels() && "Plan renewed" !in f.labels())
        f.tap("All ")
        assertTrue(f.labels().containsAll(listOf("Rent paid", "Fuel bought", "Plan renewed")))
    }

    @Test
    fun longPressMarksAsReadOrDeletesAndTheBinClearsTheList() {
        annWithThreePushes()
        openList()
        f.tap("Rent paid", long = true)
        f.tap("Mark As Read")
        // Only the long-pressed item becomes read; the other two stay unread in storage.
        assertEquals(listOf("Rent paid"), stored().filterNot { it.unread }.map { it.title })

        f.tap("Fuel bought", long = true)
        f.tap("Delete")
        // Delete removes the item from both the screen and storage, while the other two remain.
        assertFalse("Fuel bought" in f.labels())
        assertEquals(setOf("Rent paid", "Plan renewed"), stored().map { it.title }.toSet())

        // The bin empties storage and shows the empty-list message.
        f.tap("Clear Notifications")
        assertTrue("Hmm! No New Notifications, Relax." in f.labels())
        assertEquals(0, stored().size)
    }

    @Test
    fun subscriptionNotificationOpensTheSubscriptionScreenAndBackReturnsToTheMainScreen() {
        annWithThreePushes()
        val main = openList()
        f.tap("Plan renewed")
        // Tapping the subscription push starts SubscriptionActivity and also marks that
        // notification read.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(stored().single { it.title == "Plan renewed" }.unread)

        f.tap("Navigate back")
        val back = shadowOf(main).nextStartedActivity
        // Comparing a pair checks the started class and the exact flag set in one assertion, so
        // any extra or missing flag fails.
        assertEquals(MainActivity::class.java.name to (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK), back.component!!.className to back.flags)
    }

    @Test
    fun notificationOfAnotherBudgetAsksToSwitchAndYesMakesItTheDefault() {
        // Fuel bought belongs to Trip, which isn't the user's default budget Home, so tapping it
        // must raise the switch dialog.
        val (_, trip) = annWithThreePushes()
        val main = openList()
        f.tap("Fuel bought")
        // The list is the NavHostFragment's primary child; the cast fails if another destination
        // is showing.
        val list = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment as NotificationFragment
        list.lazyDialog.binding.apply {
            assertEquals("Switch Budget?", titleText.text.toString())
            btnPositive.performClick()
        }
        // Yes is only proven when the stored default budget flow reports Trip.
        f.await("Trip is the default") { runBlocking { f.budgets.getDefaultBudgetFlow().first() }?.budgetId == trip }
    }

    @Test
    fun transactionNotificationOpensItsTransactionInTheEditor() {
        // A single-budget user whose push carries a real expense id as its actionId, so the editor
        // can load that transaction.
        val (home) = f.createBudgets(f.subscribedUser("ann@notify.co"), "Home")
        val id = f.addExpense(home, "Corner Shop", 20.0)
        val data = mapOf("contentTitle" to "Corner Shop paid", "action" to "transaction", "actionId" to id, "budgetId" to home)
        Robolectric.setupService(PushNotificationService::class.java).onMessageReceived(RemoteMessage.Builder("bestbudget").setData(data).build())
        f.await("stored") { stored().size == 1 }
        val main = openList()
        f.tap("Corner Shop paid")
        f.await("the editor") { main.navController.currentDestination!!.id == R.id.iEditTransaction }
        f.settle(2000)
        val editor = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment as TransactionsFragment
        assertEquals("Edit Transaction", editor.binding.titleText.text.toString())
        // The payee text of a missing fragment becomes the string "null", so the await keeps
        // polling until the ExpenseFragment exists and shows the payee.
        f.await("the expense") { editor.childFragmentManager.fragments.filterIsInstance<ExpenseFragment>().firstOrNull()?.binding?.payeeText?.text.toString() == "Corner Shop" }
        assertFalse(stored().single().unread)
    }

    @Test
    fun tappingASystemNotificationOpensTheList() {
        val (home) = annWithThreePushes()
        // The extras mirror a tapped system notification, with the key of the stored Rent paid
        // notification.
        val tap = Intent("com.garnedor.NOTIFICATION_TAP").putExtra("extra_budget_id", home).putExtra("extra_action_string", "transaction")
            .putExtra("extra_action_id", "a-Rent paid").putExtra("extra_notification_key", stored().single { it.title == "Rent paid" }.key)
        val main = openMain(tap.setClass(f.app, MainActivity::class.java))
        // With these extras MainActivity starts on budgetLogDetailFragment, which shows the Rent
        // paid item.
        assertEquals(R.id.budgetLogDetailFragment, main.navController.currentDestination!!.id)
        assertTrue("Rent paid" in f.labels())
    }

    @Test
    fun mainScreenAsksForTheNotificationPermission() {
        f.createBudgets(f.subscribedUser("perm@notify.co"), "Home")
        val main = openMain()
        // The last permission request the main screen makes must be for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }
}
