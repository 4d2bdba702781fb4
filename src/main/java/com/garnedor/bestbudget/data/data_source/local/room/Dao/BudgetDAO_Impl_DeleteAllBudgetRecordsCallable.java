/*
 * Runs the DAO's deleteAllStatement inside a transaction without binding any argument, then
 * returns Unit. The statement is acquired first and released in the outer finally, after the
 * transaction has ended, so it goes back to its SharedSQLiteStatement owner even when the delete
 * throws.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_DeleteAllBudgetRecordsCallable implements Callable {
    public final BudgetDAO_Impl dao;

    public BudgetDAO_Impl_DeleteAllBudgetRecordsCallable(BudgetDAO_Impl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteAllStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The affected-row count that executeUpdateDelete returns is dropped, so the
                // caller gets Unit whether zero or many rows went.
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
