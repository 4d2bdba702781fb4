/*
 * Supplies the SQL that SharedSQLiteStatement caches and hands out through acquire and release, so
 * repeated deletes reuse one compiled statement.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete-by-key statement. Its one parameter is bound by
 * NotificationDAO_Impl_DeleteNotificationCallable.
 */
class NotificationDAO_Impl_DeleteByKeyStatement extends SharedSQLiteStatement {
    public NotificationDAO_Impl_DeleteByKeyStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // `key` is backquoted because KEY is an SQL keyword, and in SQLite `==` means the same as
        // `=`.
        return "DELETE FROM NotificationEntity WHERE `key`== ?";
    }
}
