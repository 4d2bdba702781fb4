/*
 * Maps each row of its bound notification query into a NotificationEntity and collects them in
 * cursor order. Indexes for the nine columns are resolved by name before the loop, and a missing
 * column throws before any row is read. Optional text columns and the timestamp are NULL-checked,
 * the timestamp goes through the DAO's date converter, and unread is decoded from an integer. The
 * cursor closes after each call, while the query lives until finalize, so repeated calls see fresh
 * data.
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

class NotificationDAO_Impl_GetGlobalNotificationsFlowCallable implements Callable<List<NotificationEntity>> {
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetGlobalNotificationsFlowCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<NotificationEntity> call() {
        NotificationDAO_Impl dao = this.dao;
        // Not copying the cursor and passing no cancellation signal; the query's own SQL decides
        // which rows come back.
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
            // Capacity equals the row count; zero rows yield an empty list rather than null.
            ArrayList<NotificationEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are checked with isNull first; for example a row with NULL
                // budgetId and unread 1 becomes an entity with budgetId null and unread true.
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
     * Releasing here rather than in call keeps the bound query valid for every re-run until
     * collection.
     */
    public void finalize() {
        this.query.release();
    }
}
