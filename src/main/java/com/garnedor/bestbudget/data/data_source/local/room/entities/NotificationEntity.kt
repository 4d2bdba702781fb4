/*
 * Room row for a stored notification, in which the budget, action and timestamp columns may be
 * null.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val key: Int,
    @JvmField val iconResId: Int,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val budgetId: String?,
    @JvmField val action :String?,
    @JvmField val actionId: String?,
    @JvmField val timeStamp: Date?,
    @JvmField val unread: Boolean
)
