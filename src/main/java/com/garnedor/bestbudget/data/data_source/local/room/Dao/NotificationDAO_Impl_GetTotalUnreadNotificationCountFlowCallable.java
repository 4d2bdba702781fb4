/*
 * Reads one integer from the first column of the first row of its bound query and returns it
 * boxed; an empty result yields 0. The query stays held until finalize, so call can be repeated.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class NotificationDAO_Impl_GetTotalUnreadNotificationCountFlowCallable implements Callable<Integer> {
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetTotalUnreadNotificationCountFlowCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // For example a single row holding 3 returns 3, while no rows returns 0.
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
        }
    }

    public void finalize() {
        this.query.release();
    }
}
