/*
 * Rewrites an existing NotificationEntity row matched by its key. createQuery gives an UPDATE with
 * ten placeholders. bind fills the first nine in the same order and with the same conversions as
 * the insert, then binds the key again for the WHERE clause.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;

class NotificationDAO_Impl_UpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter<NotificationEntity> {
    public final NotificationDAO_Impl dao;

    public NotificationDAO_Impl_UpsertUpdateAdapter(NotificationDAO_Impl dao, BestBudgetDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, NotificationEntity notificationEntity) {
        // The key is also written as the first SET value, so the row keeps its key. There is no
        // nullif here, so a key of 0 matches only a row whose key is 0.
        statement.bindLong(1, notificationEntity.key);
        statement.bindLong(2, notificationEntity.iconResId);
        statement.bindString(3, notificationEntity.title);
        statement.bindString(4, notificationEntity.body);
        if (notificationEntity.budgetId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, notificationEntity.budgetId);
        }
        if (notificationEntity.action == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, notificationEntity.action);
        }
        if (notificationEntity.actionId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, notificationEntity.actionId);
        }
        // A null timestamp sets the column to NULL rather than leaving it unchanged.
        Long timestamp = this.dao.dateConverter.dateToTimestamp(notificationEntity.timeStamp);
        if (timestamp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, timestamp);
        }
        statement.bindLong(9, (long) (notificationEntity.unread ? 1 : 0));
        // Parameter 10 feeds WHERE `key` = ?. For example, key 7 is bound at positions 1 and 10,
        // which updates only row 7; a key with no row updates nothing.
        statement.bindLong(10, notificationEntity.key);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE `NotificationEntity` SET `key` = ?,`iconResId` = ?,`title` = ?,`body` = ?,`budgetId` = ?,`action` = ?,`actionId` = ?,`timeStamp` = ?,`unread` = ? WHERE `key` = ?";
    }
}
