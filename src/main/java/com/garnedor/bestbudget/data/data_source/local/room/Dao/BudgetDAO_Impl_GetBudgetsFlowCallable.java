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
 * Query callable behind getBudgetsFlow. The Flow invokes it again after every invalidation of
 * BudgetEntity.
 */
class BudgetDAO_Impl_GetBudgetsFlowCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final RoomSQLiteQuery query;

    public BudgetDAO_Impl_GetBudgetsFlowCallable(BudgetDAO_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Called once per emission, so it must not release the query.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        // Runs outside any explicit transaction. Each emission reflects the table as it was at
        // that read.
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
            // The list is sized to the row count. An empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String budgetId = cursorQuery.getString(columnIndexOrThrow);
                String budgetName = cursorQuery.getString(columnIndexOrThrow2);
                String currency = cursorQuery.getString(columnIndexOrThrow3);
                String dateFormat = cursorQuery.getString(columnIndexOrThrow4);
                String numberFormat = cursorQuery.getString(columnIndexOrThrow5);
                // The isNull check keeps a stored NULL from being read as epoch 0 by getLong.
                Date fromTimestamp = dao.__dateConverter.fromTimestamp(cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6)));
                // Any non-zero integer reads as true.
                boolean isDefaultBudget = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                String ownerId = cursorQuery.getString(columnIndexOrThrow8);
                String ownerName = cursorQuery.getString(columnIndexOrThrow9);
                int memberCount = cursorQuery.getInt(columnIndexOrThrow10);
                boolean isOwner = cursorQuery.getInt(columnIndexOrThrow11) != 0;
                arrayList.add(new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, fromTimestamp, isDefaultBudget, ownerId, ownerName, memberCount, isOwner));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query must stay usable for the next emission.
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
