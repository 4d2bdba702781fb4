/*
 * Inserts or updates one notification. call runs the DAO's upsertAdapter inside a transaction and
 * returns the Long that the adapter produces.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;

import java.util.concurrent.Callable;

class NotificationDAO_Impl_UpsertNotificationCallable implements Callable<Long> {
    public final NotificationDAO_Impl dao;
    public final NotificationEntity notification;

    public NotificationDAO_Impl_UpsertNotificationCallable(NotificationDAO_Impl dao, NotificationEntity notification) {
        this.dao = dao;
        this.notification = notification;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        NotificationDAO_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The return sits inside try, so the finally still ends the transaction after it is
            // marked successful. If upsertAndReturnId throws, the mark is skipped and the work
            // rolls back.
            Long it = dao.upsertAdapter.upsertAndReturnId(this.notification);
            database.setTransactionSuccessful();
            return it;
        } finally {
            database.endTransaction();
        }
    }
}
