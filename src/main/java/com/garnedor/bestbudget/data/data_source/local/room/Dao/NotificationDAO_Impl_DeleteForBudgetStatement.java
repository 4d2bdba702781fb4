/*
 * Gives the shared statement its per-budget delete SQL; the one ? must be bound with a budgetId
 * after each acquire, since the compiled statement is reused between calls.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NotificationDAO_Impl_DeleteForBudgetStatement extends SharedSQLiteStatement {
    public NotificationDAO_Impl_DeleteForBudgetStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM NotificationEntity WHERE budgetId = ?";
    }
}
