/*
 * Writes the default flag of one budget through the DAO's updateDefaultFlagStatement. The flag is
 * bound as 1 or 0 at index 1 and the budgetId at index 2, and the update runs inside a
 * transaction. The statement is acquired and bound before the transaction begins and released in
 * the outer finally after it ends, whether the update commits or throws. The call returns Unit.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BudgetDAO_Impl_UpdateBudgetStatusCallable implements Callable {
    public final BudgetDAO_Impl dao;
    public final String budgetId;
    public final boolean isDefault;

    /**
     * The constructor takes the flag before the id, the reverse of the order in which they are
     * bound.
     */
    public BudgetDAO_Impl_UpdateBudgetStatusCallable(BudgetDAO_Impl dao, boolean isDefault, String budgetId) {
        this.dao = dao;
        this.isDefault = isDefault;
        this.budgetId = budgetId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BudgetDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.updateDefaultFlagStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        // For example, true binds 1 and false binds 0.
        supportSQLiteStatementAcquire.bindLong(1, this.isDefault ? 1L : 0L);
        supportSQLiteStatementAcquire.bindString(2, this.budgetId);
        try {
            database.beginTransaction();
            try {
                // An id that matches no row changes nothing; the transaction still commits.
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
