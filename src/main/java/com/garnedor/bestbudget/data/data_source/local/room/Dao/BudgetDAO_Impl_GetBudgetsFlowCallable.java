/*
 * Runs the DAO's budget query and maps each cursor row to a BudgetEntity, returning the filled
 * list. Each column position is looked up by name once, before the loop, so the order of columns
 * in the query does not matter, but a missing column makes getColumnIndexOrThrow throw. The cursor
 * is closed in finally whether the mapping finishes or throws. The query object is released only
 * when this callable is finalized, not after call, so call can run against it more than once.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

class BudgetDAO_Impl_GetBudgetsFlowCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public BudgetDAO_Impl_GetBudgetsFlowCallable(BudgetDAO_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        // The cursor is read directly, with no copy and no cancellation signal.
        Cursor cursorQuery = DBUtil.query(dao.database, this.query, false, null);
        try {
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
            // Sized to the row count up front; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String budgetId = cursorQuery.getString(indexOfBudgetId);
                String budgetName = cursorQuery.getString(indexOfBudgetName);
                String currency = cursorQuery.getString(indexOfCurrency);
                String dateFormat = cursorQuery.getString(indexOfDateFormat);
                String numberFormat = cursorQuery.getString(indexOfNumberFormat);
                // A SQL NULL is handed to the converter as null and is not read with getLong,
                // which would return 0 for it.
                Date lastUsed = dao.__dateConverter.fromTimestamp(cursorQuery.isNull(indexOfLastUsed) ? null : Long.valueOf(cursorQuery.getLong(indexOfLastUsed)));
                // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2
                // give true, 0 gives false.
                boolean isDefaultBudget = cursorQuery.getInt(indexOfIsDefaultBudget) != 0;
                String ownerId = cursorQuery.getString(indexOfOwnerId);
                String ownerName = cursorQuery.getString(indexOfOwnerName);
                int memberCount = cursorQuery.getInt(indexOfMemberCount);
                // Read the same way as isDefaultBudget: nonzero means true.
                boolean isOwner = cursorQuery.getInt(indexOfIsOwner) != 0;
                arrayList.add(new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, lastUsed, isDefaultBudget, ownerId, ownerName, memberCount, isOwner));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the RoomSQLiteQuery to Room's shared query pool once the callable is collected.
        this.query.release();
    }
}
