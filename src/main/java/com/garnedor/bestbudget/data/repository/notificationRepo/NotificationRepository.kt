/*
 * Declares the notification operations: parsing payloads, setting up channels, and storing,
 * observing, marking and deleting notifications.
 */
package com.garnedor.bestbudget.data.repository.notificationRepo

import android.app.NotificationChannel
import android.content.Context
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.fcm.FcmAction
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface NotificationRepository {

    /**
     * The timestamp is supplied by the caller and is not read from the map.
     */
    fun buildNotificationModel(data: Map<String, Any?>, timeStamp: Date): NotificationModel

    fun createNotificationChannel(fcmAction: FcmAction, context: Context): NotificationChannel

    fun registerNotificationChannel(channel: NotificationChannel, context: Context)

    /**
     * On success, the result holds the stored key; on error, it holds a failure and does not
     * throw.
     */
    suspend fun saveNotification(notification: NotificationModel): Result<Int>

    suspend fun deleteNotification(key: Int)

    suspend fun deleteAllNotifications()

    fun getGlobalNotifications(): Flow<List<NotificationModel>>

    fun getUnreadNotificationCount(): Flow<Int>

    suspend fun markAsRead(key: Int)
}
