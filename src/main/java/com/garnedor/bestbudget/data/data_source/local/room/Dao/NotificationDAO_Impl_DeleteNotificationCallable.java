/*
 * Binds one int key into the DAO's shared delete-by-key statement and runs it inside a
 * transaction, returning Unit after the statement is handed back.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NotificationDAO_Impl_DeleteNotificationCallable implements Callable<Unit> {
    public final NotificationDAO_Impl dao;
    public final int key;

    public NotificationDAO_Impl_DeleteNotificationCallable(NotificationDAO_Impl dao, int key) {
        this.dao = dao;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        NotificationDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.deleteByKeyStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The int is widened to long because SQLite statements bind integers only as long; index 1
        // is the first placeholder.
        statement.bindLong(1, this.key);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released even if the transaction throws, so the shared statement is not left held by
            // this call.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
