package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete-by-key statement. Its one parameter is bound by $8.
 */
class NotificationDAO_Impl$1 extends SharedSQLiteStatement {
    public NotificationDAO_Impl$1(RoomDatabase box) {
        super(box);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM NotificationEntity WHERE `key`== ?";
    }
}
