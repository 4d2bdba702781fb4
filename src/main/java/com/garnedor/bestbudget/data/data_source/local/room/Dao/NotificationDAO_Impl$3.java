package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that marks all rows of one budget as read. $10 binds the parameter.
 */
class NotificationDAO_Impl$3 extends SharedSQLiteStatement {
    public NotificationDAO_Impl$3(RoomDatabase box) {
        super(box);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE NotificationEntity SET unread = 0 WHERE budgetId = ?";
    }
}
