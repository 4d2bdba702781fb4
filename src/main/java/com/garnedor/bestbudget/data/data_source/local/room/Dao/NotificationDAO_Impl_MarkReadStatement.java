/*
 * Holds the SQL that clears the unread flag of one notification, reused through acquire and
 * release.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared mark-as-read statement for one key. NotificationDAO_Impl_MarkAsReadCallable binds the
 * key.
 */
class NotificationDAO_Impl_MarkReadStatement extends SharedSQLiteStatement {
    public NotificationDAO_Impl_MarkReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Storing 0 makes the row read back as false, since the read callables treat any nonzero
        // unread value as true.
        return "UPDATE NotificationEntity SET unread = 0 WHERE `key` = ?";
    }
}
