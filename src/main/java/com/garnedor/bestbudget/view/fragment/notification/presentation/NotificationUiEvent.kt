/*
 * Lists user actions from the notification screen: budget clicks carry a String id, while
 * mark-read and delete name one notification by Int key.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

sealed interface NotificationUiEvent {
    data object ClearAllNotifications : NotificationUiEvent
    data object OnAllChipClicked : NotificationUiEvent
    data class OnBudgetClicked(val budgetId: String) : NotificationUiEvent
    data class MarkAsRead(val key: Int): NotificationUiEvent
    data class Delete(val key: Int): NotificationUiEvent
}
