/*
 * Sets one budget's lastUsed through the DAO's updateLastUsedStatement. The date converted to a
 * timestamp is bound at index 1 and the budgetId at index 2, and the update runs inside a
 * transaction. The statement is bound before the transaction begins and released in the outer
 * finally after the transaction ends, so it goes back to its owner even if the update throws. The
 * call returns Unit, and an id that matches no row changes nothing.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_RefreshLastUsedCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final Date date;
    public final String budgetId;

    public BudgetDAO_Impl_RefreshLastUsedCallable(BudgetDAO_Impl dao, Date date, String budgetId) {
        this.dao = dao;
        this.date = date;
        this.budgetId = budgetId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.updateLastUsedStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        // The converter decides what long is stored. When it yields null, the column gets SQL
        // NULL, because unboxing a null Long would throw NullPointerException.
        Long dateToTimestamp = dao.__dateConverter.dateToTimestamp(this.date);
        if (dateToTimestamp == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindLong(1, dateToTimestamp.longValue());
        }
        supportSQLiteStatementAcquire.bindString(2, this.budgetId);
        try {
            database.beginTransaction();
            try {
                // The affected-row count is dropped.
                supportSQLiteStatementAcquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
