/*
 * Gives the shared SQLite statement the SQL that clears the whole NotificationEntity table; Room
 * compiles it once and hands it out through acquire and release.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NotificationDAO_Impl_DeleteAllStatement extends SharedSQLiteStatement {
    public NotificationDAO_Impl_DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM NotificationEntity";
    }
}
