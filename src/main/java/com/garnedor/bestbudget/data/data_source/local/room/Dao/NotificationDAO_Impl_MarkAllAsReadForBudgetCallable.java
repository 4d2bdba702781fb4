/*
 * Marks every notification of one budget as read by running the DAO's shared
 * markAllReadForBudgetStatement with the budget id inside a database transaction. call borrows the
 * compiled statement, binds, executes and returns it, then yields Kotlin's Unit.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NotificationDAO_Impl_MarkAllAsReadForBudgetCallable implements Callable<Unit> {
    public final NotificationDAO_Impl dao;
    public final String budgetId;

    public NotificationDAO_Impl_MarkAllAsReadForBudgetCallable(NotificationDAO_Impl dao, String budgetId) {
        this.dao = dao;
        this.budgetId = budgetId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        NotificationDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.markAllReadForBudgetStatement;
        RoomDatabase database = dao.database;
        // acquire hands out the DAO's reusable compiled statement, and the outer finally releases
        // it even when the update or the transaction throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, this.budgetId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // If executeUpdateDelete threw, setTransactionSuccessful never ran, so
                // endTransaction rolls the update back.
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
