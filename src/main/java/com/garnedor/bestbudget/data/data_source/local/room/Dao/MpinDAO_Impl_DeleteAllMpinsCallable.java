/*
 * Wipes every MpinEntity row in one transaction using the DAO's shared compiled delete statement,
 * and returns Unit for Kotlin callers.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MpinDAO_Impl_DeleteAllMpinsCallable implements Callable<Unit> {
  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_DeleteAllMpinsCallable(MpinDAO_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllMpins.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Skipped if the delete throws, so endTransaction rolls the delete back instead of
        // committing it.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // The outer finally hands the statement back to the shared pool even when the transaction
      // fails.
      dao.__preparedStmtOfDeleteAllMpins.release(_stmt);
    }
  }
}
