package com.garnedor.bestbudget.data.data_source.local.room.entities

import androidx.room.Entity
import java.util.Date

/**
 * action is a raw string here; toNotificationModel maps it to FcmAction.
 */
@Entity
data class NotificationEntity(
    val key: Int,
    val iconResId: Int,
    val title: String,
    val body: String,
    val budgetId: String?,
    val action :String?,
    val actionId: String?,
    val timeStamp: Date?,
    val unread: Boolean
)
