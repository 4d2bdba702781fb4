/*
 * Returns a content-type lambda that reads the notification at the given index and then always
 * yields null.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

@Suppress("FunctionName")
internal fun ContentTypeDefault(notifications: List<NotificationModel>): (Int) -> Any? = { index ->
    notifications[index]
    null
}
