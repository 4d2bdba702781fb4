/*
 * Drives PushNotificationService the way the messaging host does: data-only RemoteMessages go to
 * `onMessageReceived`, and a token goes to `onNewToken`. The service is created through
 * Robolectric. Checks read the stored notifications, the shadow NotificationManager, the saved tap
 * intent, and the backend's record of the token. Waits poll for results because storing, showing
 * and uploading finish after the service call returns.
 */
package com.garnedor.bestbudget.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.garnedor.bestbudget.NotifyFixture
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push is stored and shown, and a new push token reaches the backend, the messaging host calling the service. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val f = NotifyFixture()
    /**
     * `setupService` creates the service and runs its `onCreate` before any push is delivered.
     */
    private val service = Robolectric.setupService(PushNotificationService::class.java)

    @After
    fun stop() = f.stop()

    /**
     * Only a data map is set, so each key and value pair such as `"action" to "transaction"`
     * reaches the service as message data.
     */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("bestbudget").setData(mapOf(*data)).build())

    @Test
    fun pushForABudgetIsStoredAndShownWithATapThatOpensTheApp() {
        val (home) = f.createBudgets(f.subscribedUser("push@user.co"), "Home")
        // Notification permission is granted here. The second test does not grant it and expects
        // nothing shown.
        shadowOf(f.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The action string "transaction" is stored as FcmAction.Transaction.
        push("contentTitle" to "Expense added", "contentText" to "Ann spent 12.00 on Food", "budgetId" to home, "action" to "transaction", "actionId" to "tx-1")

        val manager = shadowOf(f.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Showing the notification completes asynchronously, hence the wait before reading the
        // store and the manager.
        f.await("system notification") { manager.allNotifications.isNotEmpty() }
        val stored = runBlocking { f.notifications.getGlobalNotifications().first() }.single()
        assertEquals(listOf("Expense added", "Ann spent 12.00 on Food", home, FcmAction.Transaction, "tx-1", true),
            listOf(stored.title, stored.body, stored.budgetId, stored.fcmAction, stored.actionId, stored.unread))
        assertEquals(1, runBlocking { f.notifications.getUnreadNotificationCount().first() }) // the bell counts budget notifications too
        val shown = manager.allNotifications.single()
        // A transaction push is posted on the "Transactions" channel.
        assertEquals("Transactions", shown.channelId)
        // The tap intent carries the budget, the raw action string, the action id and the stored
        // row's key. -1 would mean the key extra is missing.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(listOf("com.garnedor.NOTIFICATION_TAP", home, "transaction", "tx-1", stored.key),
            listOf(tap.action, tap.getStringExtra("extra_budget_id"), tap.getStringExtra("extra_action_string"), tap.getStringExtra("extra_action_id"), tap.getIntExtra("extra_notification_key", -1)))
    }

    @Test
    fun pushOfABudgetTheUserDoesNotHaveIsDroppedAndWithoutPermissionNothingIsShown() {
        f.createBudgets(f.subscribedUser("other@user.co"), "Home")
        // "someone-elses" is not one of the user's budgets, so this push is dropped. The
        // subscription push below has no budget and is stored.
        push("contentTitle" to "Not yours", "budgetId" to "someone-elses", "action" to "transaction", "actionId" to "tx-9")
        push("contentTitle" to "Trial ends soon", "action" to "subscription")

        f.await("account push stored") { runBlocking { f.notifications.getGlobalNotifications().first() }.isNotEmpty() }
        val stored = runBlocking { f.notifications.getGlobalNotifications().first() }
        assertEquals(listOf("Trial ends soon" to FcmAction.Subscription), stored.map { it.title to it.fcmAction })
        // The sleep gives any late posting time to happen before asserting that no notification
        // was shown.
        Thread.sleep(300)
        assertEquals(0, shadowOf(f.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).size())
    }

    @Test
    fun newPushTokenIsSentToTheBackend() {
        f.subscribedUser("token@user.co")
        service.onNewToken("fcm-token-1")
        // The token upload finishes asynchronously, so the backend is polled until it holds the
        // new token for this user.
        f.await("token upload") { f.backend.fcmTokenOf("token@user.co") == "fcm-token-1" }
    }
}
