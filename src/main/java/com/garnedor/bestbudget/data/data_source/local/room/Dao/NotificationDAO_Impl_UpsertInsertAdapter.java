/*
 * Writes a NotificationEntity as a new row. createQuery gives the INSERT text, and bind fills its
 * nine placeholders from the entity. Nullable text goes in as SQL NULL, the Date goes through the
 * DAO's dateConverter as a long timestamp, and unread is stored as 1 or 0.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;

class NotificationDAO_Impl_UpsertInsertAdapter extends EntityInsertionAdapter<NotificationEntity> {
    public final NotificationDAO_Impl dao;

    public NotificationDAO_Impl_UpsertInsertAdapter(NotificationDAO_Impl dao, BestBudgetDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, NotificationEntity notificationEntity) {
        // Placeholder numbers follow the column order of createQuery, so changing one without the
        // other stores values in the wrong columns.
        statement.bindLong(1, notificationEntity.key);
        statement.bindLong(2, notificationEntity.iconResId);
        // title and body are bound with no null check, unlike budgetId, action and actionId.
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
        // When dateToTimestamp gives null, the column gets NULL.
        Long timestamp = this.dao.dateConverter.dateToTimestamp(notificationEntity.timeStamp);
        if (timestamp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, timestamp);
        }
        statement.bindLong(9, (long) (notificationEntity.unread ? 1 : 0));
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif(?, 0) sends a key of 0 as NULL, so an entity still holding key 0 never writes 0
        // into the key column. For example, key 0 inserts NULL and key 5 inserts 5.
        return "INSERT INTO `NotificationEntity` (`key`,`iconResId`,`title`,`body`,`budgetId`,`action`,`actionId`,`timeStamp`,`unread`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
