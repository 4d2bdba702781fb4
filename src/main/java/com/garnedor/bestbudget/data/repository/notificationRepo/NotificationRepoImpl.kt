/*
 * Turns incoming push data maps into notification models, stores them through the DAO, and exposes
 * the stored notifications and the unread count as flows. It also builds and registers Android
 * notification channels for each action kind. The usual path is as follows: buildNotificationModel
 * parses a payload, then saveNotification upserts it. Readers observe getGlobalNotifications and
 * getUnreadNotificationCount, while markAsRead and the deletes change the same stored data. A
 * channel from createNotificationChannel has no effect until registerNotificationChannel hands it
 * to the system.
 */
package com.garnedor.bestbudget.data.repository.notificationRepo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.data.data_source.local.room.entities.toNotificationModel
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.fcm.FcmAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class NotificationRepoImpl @Inject constructor(
    private val notificationDao: NotificationDAO,
    private val budgetRepository: BudgetRepository,
) : NotificationRepository {

    /**
     * A missing or non-String title or body becomes an empty string, while budgetId and actionId
     * stay null. An action other than "transaction" or "subscription", including an absent one,
     * gives a null fcmAction. Every model built here starts unread.
     */
    override fun buildNotificationModel(data: Map<String, Any?>, timeStamp: Date): NotificationModel = NotificationModel(
        iconResId = R.drawable.logo_primary,
        title = data["contentTitle"] as? String ?: "",
        body = data["contentText"] as? String ?: "",
        budgetId = data["budgetId"] as? String,
        fcmAction = when (data["action"] as? String) {
            "transaction" -> FcmAction.Transaction
            "subscription" -> FcmAction.Subscription
            else -> null
        },
        actionId = data["actionId"] as? String,
        timeStamp = timeStamp,
        unread = true
    )

    /**
     * The when has no else branch, so the compiler requires it to cover every FcmAction case. Each
     * channel's id comes from a string resource, so changing that resource changes which channel
     * the notifications use.
     */
    override fun createNotificationChannel(
        fcmAction: FcmAction,
        context: Context
    ): NotificationChannel = when (fcmAction) {
        FcmAction.Transaction -> {
            NotificationChannel(
                context.getString(R.string.transactions),
                context.getString(R.string.channel_name_transactions),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = context.getString(R.string.channel_description_transaction)
            }
        }

        FcmAction.Subscription -> {
            NotificationChannel(
                context.getString(R.string.subscriptions),
                context.getString(R.string.channel_name_subscriptions),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = context.getString(R.string.channel_description_subscription)
            }
        }
    }

    /**
     * Android treats a repeat registration with an already-known channel id as an update of that
     * channel, not as a second channel.
     */
    override fun registerNotificationChannel(channel: NotificationChannel, context: Context) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Any exception from the upsert is logged and returned as a failed Result instead of being
     * thrown to the caller.
     */
    override suspend fun saveNotification(notification: NotificationModel): Result<Int> = try {
        val key = notificationDao.upsertNotification(
            NotificationEntity(
                key = notification.key,
                iconResId = notification.iconResId,
                title = notification.title,
                body = notification.body,
                budgetId = notification.budgetId,
                action = notification.fcmAction?.action,
                actionId = notification.actionId,
                timeStamp = notification.timeStamp,
                unread = notification.unread
            )

        )
        // The Long row id from the DAO is narrowed to the Int key type used by the models.
        Result.success(key.toInt())
    } catch (e: Exception) {
        Timber.e(e, "Error saving notification")
        Result.failure(e)
    }

    override suspend fun deleteNotification(key: Int) = notificationDao.deleteNotification(key)

    override suspend fun deleteAllNotifications() = notificationDao.deleteAllNotifications()

    /**
     * The DAO flow is fetched here, but it is only collected once a caller collects the returned
     * flow. Each list it emits is mapped element by element into models.
     */
    override fun getGlobalNotifications(): Flow<List<NotificationModel>> {
        val source = notificationDao.getGlobalNotificationsFlow()
        return flow {
            source.collect {
                emit(it.map { it.toNotificationModel() })
            }
        }
    }

    override fun getUnreadNotificationCount(): Flow<Int> {
        return notificationDao.getTotalUnreadNotificationCountFlow()
    }

    /**
     * The id is passed straight to the DAO as the notification key.
     */
    override suspend fun markAsRead(id: Int) {
        notificationDao.markAsRead(id)
    }
}
