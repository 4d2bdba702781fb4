/*
 * Yields the integer in the first column of the first result row of its bound query, or 0 if there
 * is no row. The query is kept until finalize, so repeated calls re-run it.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class NotificationDAO_Impl_GetUnreadNotificationCountForBudgetFlowCallable implements Callable<Integer> {
    public final NotificationDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationDAO_Impl_GetUnreadNotificationCountForBudgetFlowCallable(NotificationDAO_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Extra rows and columns are ignored; for example a row holding 2 returns 2, and an
            // empty result returns 0.
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
        }
    }

    public void finalize() {
        this.query.release();
    }
}
