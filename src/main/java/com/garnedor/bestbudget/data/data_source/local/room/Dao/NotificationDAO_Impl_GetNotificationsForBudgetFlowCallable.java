/*
 * Builds a list of NotificationEntity from every row returned by its bound, per-budget
 * notification query, keeping cursor order. Column positions are resolved by name once, each row
 * is read with NULL checks for the optional columns, the timestamp is converted by the DAO's date
 * converter, and the unread integer becomes a boolean. Each call closes its own cursor, but the
 * query is held until finalize, so the same callable can be re-run whenever results need
 * refreshing.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NotificationDAO_Impl_GetNotificationsForBudgetFlowCallable implements Callable<List<NotificationEntity>> {
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetNotificationsForBudgetFlowCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<NotificationEntity> call() {
        NotificationDAO_Impl dao = this.dao;
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            int indexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int indexOfIconResId = CursorUtil.getColumnIndexOrThrow(cursor, "iconResId");
            int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int indexOfBudgetId = CursorUtil.getColumnIndexOrThrow(cursor, "budgetId");
            int indexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int indexOfActionId = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int indexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int indexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
            // Preallocated to the number of rows; an empty result gives an empty list, not null.
            ArrayList<NotificationEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL timeStamp reaches the converter as null, otherwise the stored long;
                // unread of 0 reads as false, 1 or any other nonzero value as true.
                NotificationEntity notification = new NotificationEntity(
                        cursor.getInt(indexOfKey),
                        cursor.getInt(indexOfIconResId),
                        cursor.getString(indexOfTitle),
                        cursor.getString(indexOfBody),
                        cursor.isNull(indexOfBudgetId) ? null : cursor.getString(indexOfBudgetId),
                        cursor.isNull(indexOfAction) ? null : cursor.getString(indexOfAction),
                        cursor.isNull(indexOfActionId) ? null : cursor.getString(indexOfActionId),
                        dao.dateConverter.fromTimestamp(cursor.isNull(indexOfTimeStamp) ? null : Long.valueOf(cursor.getLong(indexOfTimeStamp))),
                        cursor.getInt(indexOfUnread) != 0);
                list.add(notification);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Frees the pooled query only once this callable is collected, since call may still run before
     * then.
     */
    public void finalize() {
        this.query.release();
    }
}
