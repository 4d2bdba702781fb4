/*
 * Maps every row from a prepared query into a list of BudgetEntity objects. The same callable and
 * query are reused for each run, so call() only opens and closes a cursor. The pooled query is
 * given back in finalize, once the callable itself is collected. Column indexes are resolved by
 * name at the start of each run, and then each row's eleven columns are read in constructor order.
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

/**
 * Query callable behind getBudgetsOwnedByUser. It re-runs whenever BudgetEntity changes.
 */
class BudgetDAO_Impl_GetBudgetsOwnedByUserCallable implements Callable {
    public final BudgetDAO_Impl dao;
    /**
     * Owned by this callable for its whole lifetime and freed only in finalize.
     */
    public final RoomSQLiteQuery query;

    public BudgetDAO_Impl_GetBudgetsOwnedByUserCallable(BudgetDAO_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        Cursor cursorQuery = DBUtil.query(dao.database, this.query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before
            // the list is built. The finally block still closes the cursor.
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
            // Sized to the row count. If no rows are owned, the result is an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            // moveToNext starts before the first row. A three-row cursor runs the body three times
            // and leaves the list at its initial capacity of 3.
            while (cursorQuery.moveToNext()) {
                String budgetId = cursorQuery.getString(indexOfBudgetId);
                String budgetName = cursorQuery.getString(indexOfBudgetName);
                String currency = cursorQuery.getString(indexOfCurrency);
                String dateFormat = cursorQuery.getString(indexOfDateFormat);
                String numberFormat = cursorQuery.getString(indexOfNumberFormat);
                // A NULL timestamp stays null rather than becoming epoch 0.
                Date lastUsed = dao.__dateConverter.fromTimestamp(cursorQuery.isNull(indexOfLastUsed) ? null : Long.valueOf(cursorQuery.getLong(indexOfLastUsed)));
                // Any non-zero value reads as true. A stored 0 gives false, and 1 or 2 gives true.
                boolean isDefaultBudget = cursorQuery.getInt(indexOfIsDefaultBudget) != 0;
                String ownerId = cursorQuery.getString(indexOfOwnerId);
                String ownerName = cursorQuery.getString(indexOfOwnerName);
                // A NULL memberCount reads as 0, because getInt returns 0 for NULL.
                int memberCount = cursorQuery.getInt(indexOfMemberCount);
                boolean isOwner = cursorQuery.getInt(indexOfIsOwner) != 0;
                arrayList.add(new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, lastUsed, isDefaultBudget, ownerId, ownerName, memberCount, isOwner));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here, because the Flow re-runs this same query.
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs when the garbage collector finalizes this callable, returning the query to Room's
        // pool after the last emission.
        this.query.release();
    }
}
