/*
 * Runs the DAO's deleteStatement for one budgetId inside a transaction and returns Unit. The
 * statement is acquired and bound before the transaction begins, and it is released in the outer
 * finally only after the transaction has ended, whether the delete commits or throws.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_DeleteBudgetCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final String budgetId;

    public BudgetDAO_Impl_DeleteBudgetCallable(BudgetDAO_Impl dao, String budgetId) {
        this.dao = dao;
        this.budgetId = budgetId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        // Bind indexes start at 1, so the id fills the statement's first placeholder.
        supportSQLiteStatementAcquire.bindString(1, this.budgetId);
        try {
            database.beginTransaction();
            try {
                // An id that matches no row deletes nothing, yet the transaction still commits and
                // the caller still gets Unit.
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
