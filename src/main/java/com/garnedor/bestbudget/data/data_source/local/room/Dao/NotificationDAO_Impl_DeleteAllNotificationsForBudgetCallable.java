/*
 * Deletes every NotificationEntity row whose budgetId equals the captured id within a transaction,
 * borrowing and then returning the DAO's shared per-budget delete statement.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NotificationDAO_Impl_DeleteAllNotificationsForBudgetCallable implements Callable<Unit> {
    public final NotificationDAO_Impl dao;
    public final String budgetId;

    public NotificationDAO_Impl_DeleteAllNotificationsForBudgetCallable(NotificationDAO_Impl dao, String budgetId) {
        this.dao = dao;
        this.budgetId = budgetId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        NotificationDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.deleteForBudgetStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Fills the only placeholder, index 1, before the transaction; a budgetId that matches no
        // row deletes nothing and is not an error.
        statement.bindString(1, this.budgetId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Skipped when executeUpdateDelete throws, so endTransaction rolls back rather
                // than commits.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
