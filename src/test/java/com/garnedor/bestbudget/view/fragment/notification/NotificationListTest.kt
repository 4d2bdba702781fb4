package com.garnedor.bestbudget.view.fragment.notification

import com.garnedor.bestbudget.NotifyFixture
import com.garnedor.bestbudget.fcm.PushNotificationService
import com.garnedor.bestbudget.view.fragment.notification.presentation.NotificationUiEvent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J21 (the list), J23 (budget chips), J27-J29 (delete, clear, mark as read) and the unread count of J22, through NotificationViewModel. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    private val f = NotifyFixture()
    private val service = Robolectric.setupService(PushNotificationService::class.java)

    @After
    fun stop() = f.stop()

    /** Ann owns Home, Bob shares Trip with her; three pushes reach Ann's phone. */
    private fun annWithThreePushes(): Pair<String, String> {
        val ann = f.subscribedUser("ann@notify.co")
        val (trip) = f.createBudgets(f.subscribedUser("bob@notify.co"), "Trip", sharedWith = listOf(ann.second.userId!!))
        val (home) = f.createBudgets(ann, "Home")
        for ((title, budget) in listOf("Rent paid" to home, "Fuel bought" to trip, "Plan renewed" to null)) {
            val data = mapOf("contentTitle" to title, "action" to if (budget == null) "subscription" else "transaction", "actionId" to "a-$title") + listOfNotNull(budget?.let { "budgetId" to it })
            service.onMessageReceived(RemoteMessage.Builder("bestbudget").setData(data).build())
        }
        f.await("three stored") { unread() == 3 }
        return home to trip
    }

    private fun unread() = runBlocking { f.notifications.getUnreadNotificationCount().first() }

    private fun listed(vm: NotificationViewModel) = vm.uiState.value.filteredNotifications.map { it.title to it.budgetName }.toSet()

    @Test
    fun listNamesEachBudgetAndTheChipsFilterByBudget() {
        val (_, trip) = annWithThreePushes()
        val vm = f.vm(NotificationViewModel::class.java)
        f.await("list") { vm.uiState.value.allNotifications.size == 3 && vm.uiState.value.budgetChips.size == 3 }
        assertEquals(setOf("Rent paid" to "Home", "Fuel bought" to "Trip", "Plan renewed" to ""), listed(vm))
        assertEquals(listOf("All" to true, "Home" to false, "Trip" to false), vm.uiState.value.budgetChips.map { it.budgetName to it.isChecked })
        assertEquals(listOf("" to false, "ann@notify.co" to true, "bob@notify.co" to false), vm.uiState.value.budgetChips.map { it.budgetOwnerName to it.isOwner })

        vm.onEvent(NotificationUiEvent.OnBudgetClicked(trip))
        assertEquals(setOf("Fuel bought" to "Trip"), listed(vm))
        assertEquals(listOf(false, false, true), vm.uiState.value.budgetChips.map { it.isChecked })

        vm.onEvent(NotificationUiEvent.OnAllChipClicked)
        assertEquals(3, vm.uiState.value.filteredNotifications.size)
    }

    @Test
    fun markAsReadLowersTheUnreadCountThenDeleteAndClearAllEmptyTheList() {
        annWithThreePushes()
        val vm = f.vm(NotificationViewModel::class.java)
        f.await("list") { vm.uiState.value.allNotifications.size == 3 }
        val (first, second, third) = vm.uiState.value.allNotifications

        vm.onEvent(NotificationUiEvent.MarkAsRead(first.key))
        f.await("read") { unread() == 2 && vm.uiState.value.allNotifications.single { it.key == first.key }.unread.not() }

        vm.onEvent(NotificationUiEvent.Delete(second.key))
        f.await("deleted") { vm.uiState.value.allNotifications.map { it.key } == listOf(first.key, third.key) }

        vm.onEvent(NotificationUiEvent.ClearAllNotifications)
        f.await("cleared") { vm.uiState.value.allNotifications.isEmpty() }
        assertEquals(0, unread())
    }
}
