package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the DAO's clearDefaultFlagsStatement inside a transaction without binding any argument,
 * then returns Unit. The statement is acquired before the transaction begins and released in the
 * outer finally after the transaction ends, so it goes back to its owner whether the update
 * commits or throws.
 */
class BudgetDAO_Impl_RemoveDefaultBudgetFlagsCallable implements Callable {
    public final BudgetDAO_Impl dao;

    public BudgetDAO_Impl_RemoveDefaultBudgetFlagsCallable(BudgetDAO_Impl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.clearDefaultFlagsStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The count of changed rows is dropped; the caller gets Unit even when zero rows
                // changed.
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
