/*
 * In-app form of a notification, with its action parsed into an FcmAction. toNotificationModel
 * never sets budgetName, so it keeps its default.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import com.garnedor.bestbudget.fcm.FcmAction
import java.util.Date

data class NotificationModel(
    val key: Int = 0,
    val iconResId: Int,
    val title: String,
    val body: String,
    val budgetId: String?,
    val timeStamp: Date?,
    val fcmAction: FcmAction?,
    val actionId: String?,
    val unread: Boolean,
    val budgetName: String = ""
)
