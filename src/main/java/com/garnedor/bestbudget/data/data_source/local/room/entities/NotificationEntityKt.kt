/*
 * Converts a stored notification row into the in-app NotificationModel.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import com.garnedor.bestbudget.fcm.FcmAction

fun NotificationEntity.toNotificationModel(): NotificationModel {
    // Only the exact lowercase strings map to an action, so any other value or null yields a null
    // fcmAction.
    val fcmAction = when(action){
        "transaction" -> FcmAction.Transaction
        "subscription"-> FcmAction.Subscription
        else -> null
    }
    return NotificationModel(
        key = key,
        iconResId = iconResId,
        title = title,
        body = body,
        budgetId = budgetId,
        fcmAction = fcmAction,
        actionId = actionId,
        timeStamp = timeStamp,
        unread = unread
    )
}
