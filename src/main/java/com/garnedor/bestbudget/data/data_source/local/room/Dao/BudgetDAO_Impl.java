/*
 * Implements the budget DAO over the app's Room database, mapping BudgetEntity rows to objects and
 * budget changes to SQL writes. Suspending writes and one-shot reads go through
 * CoroutinesRoom.execute with small callable classes that receive this DAO. Flow methods re-run
 * their SELECT whenever the BudgetEntity table changes. getBudgets, getDefaultBudget and
 * setAsDefaultBudget run on the calling thread. Multi-step operations wrap the interface's default
 * bodies in withTransaction so their steps commit or roll back together, and the statements and
 * adapters built in the constructor are reused by every call.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import com.garnedor.bestbudget.base.MultiActionFunction;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;
import com.garnedor.bestbudget.data.data_source.local.room.typeConverters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BudgetDAO_Impl implements BudgetDAO {
    /**
     * Every query, statement and transaction goes through this database, and the callables reach
     * it through the DAO instance they are given.
     */
    public final BestBudgetDB_Impl database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Each SharedSQLiteStatement is compiled once and reused: a caller acquires it, binds
     * arguments, executes it and releases it back.
     */
    public final SharedSQLiteStatement clearDefaultFlagsStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Upsert adapter built from an insert adapter and an update adapter; Room's
     * EntityUpsertionAdapter tries the insert and falls back to the update when the insert hits a
     * unique-key conflict.
     */
    public final EntityUpsertionAdapter upsertAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement updateDefaultFlagStatement;
    public final SharedSQLiteStatement setDefaultStatement;
    public final SharedSQLiteStatement updateLastUsedStatement;
    /**
     * One converter shared by every row mapping, turning the stored lastUsed number back into a
     * Date.
     */
    public final DateConverter __dateConverter = new DateConverter();

    public BudgetDAO_Impl(BestBudgetDB_Impl database) {
        this.database = database;
        // Adapters and statements take the database so they compile their SQL against it; the
        // entity adapters also get this DAO, which gives them the shared date converter.
        this.insertAdapter = new BudgetDAO_Impl_InsertAdapter(this, database);
        this.updateAdapter = new BudgetDAO_Impl_UpdateAdapter(this, database);
        this.deleteStatement = new BudgetDAO_Impl_DeleteStatement(database);
        this.updateDefaultFlagStatement = new BudgetDAO_Impl_UpdateDefaultFlagStatement(database);
        this.deleteAllStatement = new BudgetDAO_Impl_DeleteAllStatement(database);
        this.updateLastUsedStatement = new BudgetDAO_Impl_UpdateLastUsedStatement(database);
        this.setDefaultStatement = new BudgetDAO_Impl_SetDefaultStatement(database);
        this.clearDefaultFlagsStatement = new BudgetDAO_Impl_ClearDefaultFlagsStatement(database);
        // Both halves of the upsert are separate adapter instances from insertAdapter and
        // updateAdapter, so each can hold its own compiled statement.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new BudgetDAO_Impl_UpsertInsertAdapter(this, database), new BudgetDAO_Impl_UpsertUpdateAdapter(this, database));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object addBudget(BudgetEntity budget, Continuation continuation) {
        // The true flag makes Room run the callable inside a transaction; the suspended caller
        // resumes through the continuation with the callable's result.
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_AddBudgetCallable(this, budget), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object addBudgetList(List budgetList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_AddBudgetListCallable(this, budgetList), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object deleteAllBudgetRecords(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_DeleteAllBudgetRecordsCallable(this), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object deleteBudget(String budgetId, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_DeleteBudgetCallable(this, budgetId), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object getBudgetById(String budgetId, Continuation continuation) {
        // The query has one bind slot, and the id is bound to slot 1 because SQLite bind indices
        // start at 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE budgetId = ? LIMIT 1", 1);
        query.bindString(1, budgetId);
        // Reads pass false so no transaction wraps them, and the cancellation signal lets a
        // cancelled coroutine abort the running query; the acquired query is handed to the
        // callable.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new BudgetDAO_Impl_GetBudgetByIdCallable(this, query), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final List getBudgets() {
        boolean isDefaultBudget;
        boolean isOwner;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity", 0);
        // This method blocks, so Room checks that it isn't being called from inside a suspending
        // transaction, where it would fail or deadlock.
        this.database.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so this read runs to completion once started.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indices are looked up by name once before the loop, so the table's column order
            // doesn't matter, and a missing column throws instead of reading the wrong data.
            int indexOfBudgetId = CursorUtil.getColumnIndexOrThrow(cursor, "budgetId");
            int indexOfBudgetName = CursorUtil.getColumnIndexOrThrow(cursor, "budgetName");
            int indexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int indexOfDateFormat = CursorUtil.getColumnIndexOrThrow(cursor, "dateFormat");
            int indexOfNumberFormat = CursorUtil.getColumnIndexOrThrow(cursor, "numberFormat");
            int indexOfLastUsed = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
            int indexOfIsDefaultBudget = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultBudget");
            int indexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int indexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "memberCount");
            int indexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            // Presized to the row count so the list doesn't grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String budgetId = cursor.getString(indexOfBudgetId);
                String budgetName = cursor.getString(indexOfBudgetName);
                String currency = cursor.getString(indexOfCurrency);
                String dateFormat = cursor.getString(indexOfDateFormat);
                String numberFormat = cursor.getString(indexOfNumberFormat);
                // The NULL check comes first so a budget with no lastUsed keeps a null timestamp,
                // which the converter then turns into a null Date.
                Long timestamp = cursor.isNull(indexOfLastUsed) ? null : Long.valueOf(cursor.getLong(indexOfLastUsed));
                Date lastUsed = this.__dateConverter.fromTimestamp(timestamp);
                // Booleans are stored as integers and any nonzero value reads as true: 1 gives
                // true, 0 gives false.
                if (cursor.getInt(indexOfIsDefaultBudget) != 0) {
                    isDefaultBudget = true;
                } else {
                    isDefaultBudget = false;
                }
                String ownerId = cursor.getString(indexOfOwnerId);
                String ownerName = cursor.getString(indexOfOwnerName);
                int memberCount = cursor.getInt(indexOfMemberCount);
                if (cursor.getInt(indexOfIsOwner) != 0) {
                    isOwner = true;
                } else {
                    isOwner = false;
                }
                // Arguments must follow BudgetEntity's constructor order; swapping two String
                // columns would compile but store values in the wrong fields.
                arrayList.add(new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, lastUsed, isDefaultBudget, ownerId, ownerName, memberCount, isOwner));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Flow getBudgetsFlow() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity", 0);
        // The table-name array tells Room which table's invalidation re-runs the query, so
        // collectors get a fresh list after every write to BudgetEntity.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BudgetEntity"}, new BudgetDAO_Impl_GetBudgetsFlowCallable(this, query));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Flow getBudgetsOwnedByUser() {
        // Only rows whose isOwner is stored as exactly 1 match here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE isOwner = 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BudgetEntity"}, new BudgetDAO_Impl_GetBudgetsOwnedByUserCallable(this, query));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Flow getBudgetsSharedWithUser() {
        // Rows whose isOwner is stored as 0 match here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE isOwner = 0", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BudgetEntity"}, new BudgetDAO_Impl_GetBudgetsSharedWithUserCallable(this, query));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final BudgetEntity getDefaultBudget() {
        boolean isDefaultBudget;
        BudgetEntity budget;
        boolean isOwner;
        // LIMIT 1 with no ORDER BY means that if several rows carry the flag, SQLite picks one
        // without any defined order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 1 LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int indexOfBudgetId = CursorUtil.getColumnIndexOrThrow(cursor, "budgetId");
            int indexOfBudgetName = CursorUtil.getColumnIndexOrThrow(cursor, "budgetName");
            int indexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int indexOfDateFormat = CursorUtil.getColumnIndexOrThrow(cursor, "dateFormat");
            int indexOfNumberFormat = CursorUtil.getColumnIndexOrThrow(cursor, "numberFormat");
            int indexOfLastUsed = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
            int indexOfIsDefaultBudget = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultBudget");
            int indexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int indexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "memberCount");
            int indexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            // moveToFirst is false when no row matches, and the method then returns null rather
            // than throwing.
            if (cursor.moveToFirst()) {
                String budgetId = cursor.getString(indexOfBudgetId);
                String budgetName = cursor.getString(indexOfBudgetName);
                String currency = cursor.getString(indexOfCurrency);
                String dateFormat = cursor.getString(indexOfDateFormat);
                String numberFormat = cursor.getString(indexOfNumberFormat);
                Long timestamp = cursor.isNull(indexOfLastUsed) ? null : Long.valueOf(cursor.getLong(indexOfLastUsed));
                Date lastUsed = this.__dateConverter.fromTimestamp(timestamp);
                if (cursor.getInt(indexOfIsDefaultBudget) != 0) {
                    isDefaultBudget = true;
                } else {
                    isDefaultBudget = false;
                }
                String ownerId = cursor.getString(indexOfOwnerId);
                String ownerName = cursor.getString(indexOfOwnerName);
                int memberCount = cursor.getInt(indexOfMemberCount);
                if (cursor.getInt(indexOfIsOwner) != 0) {
                    isOwner = true;
                } else {
                    isOwner = false;
                }
                budget = new BudgetEntity(budgetId, budgetName, currency, dateFormat, numberFormat, lastUsed, isDefaultBudget, ownerId, ownerName, memberCount, isOwner);
            } else {
                budget = null;
            }
            return budget;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Flow getDefaultBudgetFlow() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 1 LIMIT 1", 0);
        // Emits the flagged budget again after every change to the table, and emits null while
        // none is flagged, as long as the callable maps it the same way as getDefaultBudget.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BudgetEntity"}, new BudgetDAO_Impl_GetDefaultBudgetFlowCallable(this, query));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object getLastUsedNotDefaultBudget(Continuation continuation) {
        // Newest lastUsed comes first; SQLite sorts NULL below every value, so in DESC order a
        // non-default budget with no timestamp is chosen only if no other non-default budget has
        // one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BudgetEntity WHERE isDefaultBudget = 0 ORDER BY lastUsed DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new BudgetDAO_Impl_GetLastUsedNotDefaultBudgetCallable(this, query), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Flow isDefaultBudgetMissing() {
        // Yields 1 when no row has the flag or the table is empty, else 0: three budgets with none
        // flagged give 1, one flagged gives 0, and an empty table gives 1 through either test.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n    SELECT CASE \n        WHEN (SELECT COUNT(*) FROM BudgetEntity WHERE isDefaultBudget = 1) = 0 \n          OR (SELECT COUNT(*) FROM BudgetEntity) = 0 \n        THEN 1 ELSE 0 END\n", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BudgetEntity"}, new BudgetDAO_Impl_IsDefaultBudgetMissingCallable(this, query));
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object refreshLastUsed(String budgetId, Date lastUsed, Continuation continuation) {
        // The callable receives lastUsed before budgetId, which is the reverse of this method's
        // parameter order.
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_RefreshLastUsedCallable(this, lastUsed, budgetId), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object removeDefaultBudgetFlags(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_RemoveDefaultBudgetFlagsCallable(this), continuation);
    }

    /**
     * Blocking counterpart of the suspending writes: it runs its update on the caller's thread.
     */
    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final void setAsDefaultBudget(String budgetId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement compiledStatement = this.setDefaultStatement;
        // The statement is bound before the try, so its release depends only on the outer finally
        // below.
        SupportSQLiteStatement statement = compiledStatement.acquire();
        statement.bindString(1, budgetId);
        try {
            // The update runs in its own transaction, and setTransactionSuccessful must come
            // before endTransaction or the change is rolled back.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the shared statement even when the update or the transaction throws, so
            // later callers can acquire it.
            compiledStatement.release(statement);
        }
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object setPrimaryBudgetAsDefaultBudget(String budgetId, Continuation continuation) {
        // withTransaction runs the block in one transaction, and DAO calls made inside it join
        // that transaction, so if any step throws every step rolls back.
        return RoomDatabaseKt.withTransaction(this.database, new MultiActionFunction(2, this, budgetId), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object syncBudget(List list, Continuation continuation) {
        // The whole list sync runs in one transaction, so a failure partway through leaves the
        // table as it was before the call.
        return RoomDatabaseKt.withTransaction(this.database, new MultiActionFunction(3, this, list), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object updateBudget(BudgetEntity budget, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_UpdateBudgetCallable(this, budget), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object updateBudgetStatus(String budgetId, boolean makeDefault, Continuation continuation) {
        // makeDefault goes to the callable ahead of budgetId, and the whole write runs in a
        // transaction.
        return CoroutinesRoom.execute(this.database, true, new BudgetDAO_Impl_UpdateBudgetStatusCallable(this, makeDefault, budgetId), continuation);
    }

    @Override // com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
    public final Object updateBudgetStatusInTransaction(final String defaultBudgetId, final String defaultBudgetName, Continuation continuation) {
        // The lambda gets the transaction's continuation, so the interface's default body suspends
        // inside the transaction and its DAO calls join it.
        return RoomDatabaseKt.withTransaction(this.database, __cont -> BudgetDAO.DefaultImpls.updateBudgetStatusInTransaction(this, defaultBudgetId, defaultBudgetName, __cont), continuation);
    }

    /** The interface's own bodies of setPrimaryBudgetAsDefaultBudget and syncBudget, run in the transaction by MultiActionFunction 2 and 3. */
    public static Object setPrimaryBudgetAsDefaultBudgetBody(BudgetDAO_Impl dao, String budgetId, Continuation continuation) {
        // Passing the DAO lets the default body's calls dispatch back to this class's overrides.
        return BudgetDAO.DefaultImpls.setPrimaryBudgetAsDefaultBudget(dao, budgetId, continuation);
    }

    public static Object syncBudgetBody(BudgetDAO_Impl dao, List list, Continuation continuation) {
        // The default sync body receives this DAO, so every write it makes goes through the
        // adapters and statements above.
        return BudgetDAO.DefaultImpls.syncBudget(dao, list, continuation);
    }

    /** The interface's own body of updateBudgetStatusInTransaction, for ClickHandlerFunction 1 (Kotlin can't name DefaultImpls). */
    public static Object updateBudgetStatusInTransactionBody(BudgetDAO_Impl dao, String oldBudgetId, String newBudgetId, Continuation continuation) {
        // Delegates without opening a transaction; callers that need atomicity use
        // updateBudgetStatusInTransaction.
        return BudgetDAO.DefaultImpls.updateBudgetStatusInTransaction(dao, oldBudgetId, newBudgetId, continuation);
    }
}
