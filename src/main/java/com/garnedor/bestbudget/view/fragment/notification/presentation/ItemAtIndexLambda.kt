/*
 * Builds an index lambda that fetches the notification at that position and hands it to
 * itemContent, returning whatever itemContent returns.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import arrow.collectors.NavTransitionLambda
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

@Suppress("FunctionName")
internal fun ItemAtIndexLambda(
    itemContent: NavTransitionLambda,
    notifications: List<NotificationModel>,
): (Int) -> Any? = { index ->
    itemContent.invoke(notifications[index])
}
