package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that marks all rows of one budget as read.
 * NotificationDAO_Impl_MarkAllAsReadForBudgetCallable binds the parameter.
 */
class NotificationDAO_Impl_MarkAllReadForBudgetStatement extends SharedSQLiteStatement {
    public NotificationDAO_Impl_MarkAllReadForBudgetStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE NotificationEntity SET unread = 0 WHERE budgetId = ?";
    }
}
