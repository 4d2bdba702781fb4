package com.garnedor.bestbudget.view.fragment.notification.domain

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

class FilterNotificationUseCase {
    /** The notifications of one budget; the "All" chip's id "-1" keeps every one. */
    operator fun invoke(notifications: List<NotificationModel>, budgetId: String) =
        if (budgetId == "-1") notifications else notifications.filter { it.budgetId == budgetId }
}
