package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared mark-as-read statement for one key. $9 binds the key.
 */
class NotificationDAO_Impl$2 extends SharedSQLiteStatement {
    public NotificationDAO_Impl$2(RoomDatabase box) {
        super(box);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE NotificationEntity SET unread = 0 WHERE `key` = ?";
    }
}
