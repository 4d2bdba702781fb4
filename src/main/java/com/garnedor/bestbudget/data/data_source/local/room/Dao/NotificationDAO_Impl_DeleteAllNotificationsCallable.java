/*
 * Deletes every NotificationEntity row in a transaction using the DAO's shared delete-all
 * statement and database, returning Unit only after the statement is released.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NotificationDAO_Impl_DeleteAllNotificationsCallable implements Callable<Unit> {
    public final NotificationDAO_Impl dao;

    public NotificationDAO_Impl_DeleteAllNotificationsCallable(NotificationDAO_Impl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        NotificationDAO_Impl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.deleteAllStatement;
        RoomDatabase database = dao.database;
        // Acquired outside the try, so if acquire itself fails there is nothing to release.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if the delete succeeds; otherwise endTransaction rolls it back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returning the statement lets later calls reuse the one compiled query.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
