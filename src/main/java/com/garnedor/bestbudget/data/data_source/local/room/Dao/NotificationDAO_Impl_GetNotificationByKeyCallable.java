/*
 * Looks up one notification row and maps it to a NotificationEntity, or returns null when the
 * cursor is empty. The dao supplies both the database to query and the date converter that the
 * other read callables also use. This callable binds nothing itself, so the query must arrive with
 * its key already bound. Because the finally releases that query, each instance serves only one
 * call().
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;

import java.util.concurrent.Callable;

/**
 * One-shot lookup by key. It returns null when no row matches.
 */
class NotificationDAO_Impl_GetNotificationByKeyCallable implements Callable<NotificationEntity> {
    /**
     * Read twice per call: once for the database and once for the dateConverter that turns the
     * stored timeStamp back into a value.
     */
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetNotificationByKeyCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public NotificationEntity call() {
        BestBudgetDB_Impl box = this.dao.database;
        RoomSQLiteQuery query = this.query;
        // This query runs only once, so unlike the flow callables it is released in this finally.
        Cursor cursor = DBUtil.query(box, query, false, null);
        try {
            // Indices are found by column name, so the mapping does not depend on the SELECT's
            // column order. A missing column throws before any row is read.
            int indexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int indexOfIconResId = CursorUtil.getColumnIndexOrThrow(cursor, "iconResId");
            int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int indexOfBudgetId = CursorUtil.getColumnIndexOrThrow(cursor, "budgetId");
            int indexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int indexOfActionId = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int indexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int indexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
            NotificationEntity notification = null;
            // LIMIT 1 leaves at most one row. An empty cursor leaves notification null.
            if (cursor.moveToFirst()) {
                // Nullable columns are read through isNull. unread turns true for any nonzero
                // stored value.
                notification = new NotificationEntity(
                        cursor.getInt(indexOfKey),
                        cursor.getInt(indexOfIconResId),
                        cursor.getString(indexOfTitle),
                        cursor.getString(indexOfBody),
                        cursor.isNull(indexOfBudgetId) ? null : cursor.getString(indexOfBudgetId),
                        cursor.isNull(indexOfAction) ? null : cursor.getString(indexOfAction),
                        cursor.isNull(indexOfActionId) ? null : cursor.getString(indexOfActionId),
                        this.dao.dateConverter.fromTimestamp(cursor.isNull(indexOfTimeStamp) ? null : Long.valueOf(cursor.getLong(indexOfTimeStamp))),
                        cursor.getInt(indexOfUnread) != 0);
            }
            return notification;
        } finally {
            // The cursor is closed and then the query released on every path, including a throw
            // while mapping the row, so call() must not run again on this instance.
            cursor.close();
            query.release();
        }
    }
}
