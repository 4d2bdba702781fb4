/*
 * Marks a single notification as read. call binds the notification key into the DAO's shared
 * markReadStatement and runs it in a transaction, with the same acquire, bind, execute and release
 * steps as the per-budget version.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NotificationDAO_Impl_MarkAsReadCallable implements Callable<Unit> {
    public final NotificationDAO_Impl dao;
    public final int key;

    public NotificationDAO_Impl_MarkAsReadCallable(NotificationDAO_Impl dao, int key) {
        this.dao = dao;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        NotificationDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.markReadStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The int key is widened to long because bindLong only takes a long.
        statement.bindLong(1, this.key);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // When executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
