package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * One-shot callable behind getBudgetById. It runs once and then returns the pooled query.
 */
class BudgetDAO_Impl_GetBudgetByIdCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public BudgetDAO_Impl_GetBudgetByIdCallable(BudgetDAO_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetEntity budgetEntity;
        BudgetDAO_Impl dao = this.dao;
        Cursor cursorQuery = DBUtil.query(dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "budgetId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "budgetName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currency");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateFormat");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "numberFormat");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastUsed");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDefaultBudget");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ownerId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ownerName");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "memberCount");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isOwner");
            if (cursorQuery.moveToFirst()) {
                String budgetId = cursorQuery.getString(columnIndexOrThrow);
                String budgetName = cursorQuery.getString(columnIndexOrThrow2);
                String currency = cursorQuery.getString(columnIndexOrThrow3);
                String dateFormat = cursorQuery.getString(columnIndexOrThrow4);
                String numberFormat = cursorQuery.getString(columnIndexOrThrow5);
                // A NULL lastUsed stays null rather than becoming epoch 0.
                Date fromTimestamp = dao.__dateConverter.fromTimestamp(cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6)));
                // Booleans read as true for any non-zero value.
                boolean isDefaultBudget = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                budgetEntity = new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, fromTimestamp, isDefaultBudget, cursorQuery.getString(columnIndexOrThrow8), cursorQuery.getString(columnIndexOrThrow9), cursorQuery.getInt(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0);
            } else {
                budgetEntity = null;
            }
            return budgetEntity;
        } finally {
            cursorQuery.close();
            this.query.release();
        }
    }
}
