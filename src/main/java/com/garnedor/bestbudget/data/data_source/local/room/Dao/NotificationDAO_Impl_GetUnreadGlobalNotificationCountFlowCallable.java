/*
 * Returns the first column of the first row of its bound query as an Integer, or 0 when the query
 * returns no rows. The cursor closes per call, while the query is released in finalize, so call
 * can run again.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class NotificationDAO_Impl_GetUnreadGlobalNotificationCountFlowCallable implements Callable<Integer> {
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetUnreadGlobalNotificationCountFlowCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Only column 0 of the first row is read; e.g. a row holding 5 returns 5, no row
            // returns 0.
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
        }
    }

    public void finalize() {
        this.query.release();
    }
}
