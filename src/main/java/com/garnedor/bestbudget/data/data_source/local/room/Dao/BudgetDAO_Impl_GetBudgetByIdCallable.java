/*
 * Reads one budget row from a query prepared elsewhere and maps it to a BudgetEntity, or to null
 * when no row matches. Column indexes are looked up by name once, and then the first row's eleven
 * columns are passed to the BudgetEntity constructor in order. The finally block frees both the
 * cursor and the pooled query, so the callable must not be called a second time.
 */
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
        // No cancellation signal is passed, so once the read starts it cannot be cancelled through
        // this call.
        Cursor cursorQuery = DBUtil.query(dao.database, this.query, false, null);
        try {
            // Looking columns up by name keeps the mapping correct whatever order the SELECT
            // returns them in. A missing column throws before any row is read.
            int indexOfBudgetId = CursorUtil.getColumnIndexOrThrow(cursorQuery, "budgetId");
            int indexOfBudgetName = CursorUtil.getColumnIndexOrThrow(cursorQuery, "budgetName");
            int indexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currency");
            int indexOfDateFormat = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateFormat");
            int indexOfNumberFormat = CursorUtil.getColumnIndexOrThrow(cursorQuery, "numberFormat");
            int indexOfLastUsed = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastUsed");
            int indexOfIsDefaultBudget = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDefaultBudget");
            int indexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ownerId");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ownerName");
            int indexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursorQuery, "memberCount");
            int indexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isOwner");
            // moveToFirst returns false on an empty cursor, which gives null. Any rows after the
            // first are ignored.
            if (cursorQuery.moveToFirst()) {
                String budgetId = cursorQuery.getString(indexOfBudgetId);
                String budgetName = cursorQuery.getString(indexOfBudgetName);
                String currency = cursorQuery.getString(indexOfCurrency);
                String dateFormat = cursorQuery.getString(indexOfDateFormat);
                String numberFormat = cursorQuery.getString(indexOfNumberFormat);
                // A NULL lastUsed stays null rather than becoming epoch 0.
                Date lastUsed = dao.__dateConverter.fromTimestamp(cursorQuery.isNull(indexOfLastUsed) ? null : Long.valueOf(cursorQuery.getLong(indexOfLastUsed)));
                // Booleans read as true for any non-zero value.
                boolean isDefaultBudget = cursorQuery.getInt(indexOfIsDefaultBudget) != 0;
                // An integer column that holds NULL reads as 0, so memberCount becomes 0 and
                // isOwner false. A stored isOwner of 2 reads as true.
                budgetEntity = new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, lastUsed, isDefaultBudget, cursorQuery.getString(indexOfOwnerId), cursorQuery.getString(indexOfOwnerName), cursorQuery.getInt(indexOfMemberCount), cursorQuery.getInt(indexOfIsOwner) != 0);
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
