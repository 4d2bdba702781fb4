/*
 * Runs the DAO's query and reads the first column of its first row as a boolean, where nonzero
 * means true. The cursor is closed in finally, and the query is released only on finalize.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;

import java.util.concurrent.Callable;

class BudgetDAO_Impl_IsDefaultBudgetMissingCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public BudgetDAO_Impl_IsDefaultBudgetMissingCallable(BudgetDAO_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BestBudgetDB_Impl database = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        boolean z = false;
        Cursor cursorQuery = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // A result with no rows leaves z false. For a first row whose value is 0 the answer is
            // false, and for 3 it is true; any later rows are ignored.
            if (cursorQuery.moveToFirst()) {
                if (cursorQuery.getInt(0) != 0) {
                    z = true;
                }
            }
            return Boolean.valueOf(z);
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool once the callable is collected.
        this.query.release();
    }
}
