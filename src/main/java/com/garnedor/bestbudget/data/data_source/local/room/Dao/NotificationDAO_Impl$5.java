package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes one budget's rows. NULL budgetId rows never match.
 */
class NotificationDAO_Impl$5 extends SharedSQLiteStatement {
    public NotificationDAO_Impl$5(RoomDatabase box) {
        super(box);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM NotificationEntity WHERE budgetId = ?";
    }
}
