package com.garnedor.bestbudget.data.data_source.local.room.Dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDAO {
    /**
     * Returns the new rowId on insert. Room returns -1 when an existing row was updated.
     */
    @Upsert
    // Insert and update based on a primary key if a record with same key exists
    // then this will update it else it will create anew one
    suspend fun upsertNotification(entity: NotificationEntity): Long

    /**
     * `= :budgetId` never matches NULL, so global notifications are excluded here.
     */
    @Query("SELECT * FROM NotificationEntity WHERE budgetId = :budgetId ORDER BY timeStamp DESC")
    fun getNotificationsForBudgetFlow(budgetId: String): Flow<List<NotificationEntity>>

    // Get all the Notifications
    @Query("SELECT * FROM NotificationEntity ORDER BY timeStamp DESC")
    fun getAllNotificationsFlow(): Flow<List<NotificationEntity>>

    /**
     * Returns every notification, including those with a budgetId. Only the unread count below
     * restricts to budgetId IS NULL.
     */
    @Query("SELECT * FROM NotificationEntity ORDER BY timeStamp DESC")
    fun getGlobalNotificationsFlow(): Flow<List<NotificationEntity>>

    // Get all global unread message
    @Query("SELECT COUNT(*) FROM NotificationEntity WHERE budgetId IS NULL AND unread = 1")
    fun getUnreadGlobalNotificationCountFlow(): Flow<Int>

    // Get total unread message
    @Query("SELECT COUNT(*) FROM NotificationEntity WHERE unread = 1")
    fun getTotalUnreadNotificationCountFlow(): Flow<Int>

    // Get all budget unread message
    @Query("SELECT COUNT(*) FROM NotificationEntity WHERE budgetId = :budgetId AND unread = 1")
    fun getUnreadNotificationCountForBudgetFlow(budgetId: String): Flow<Int>

    /**
     * `key` is quoted because KEY is an SQL keyword. `==` is SQLite's equality, the same as `=`.
     */
    @Query("DELETE FROM NotificationEntity WHERE `key`== :key")
    suspend fun deleteNotification(key: Int)

    @Query("UPDATE NotificationEntity SET unread = 0 WHERE `key` = :key")
    suspend fun markAsRead(key: Int)

    /**
     * Rows with a NULL budgetId are never affected.
     */
    @Query("UPDATE NotificationEntity SET unread = 0 WHERE budgetId = :budgetId")
    suspend fun markAllAsReadForBudget(budgetId: String)

    @Query("SELECT * FROM NotificationEntity WHERE `key` = :key LIMIT 1")
    suspend fun getNotificationByKey(key: Int): NotificationEntity?

    // dangerous area
    @Query("DELETE FROM NotificationEntity")
    suspend fun deleteAllNotifications()

    @Query("DELETE FROM NotificationEntity WHERE budgetId = :budgetId")
    suspend fun deleteAllNotificationsForBudget(budgetId: String)
}
