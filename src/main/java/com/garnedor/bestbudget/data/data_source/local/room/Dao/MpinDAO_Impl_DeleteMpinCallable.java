/*
 * Deletes the MpinEntity rows whose email equals the captured value, inside a transaction, using
 * the DAO's shared prepared delete statement.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MpinDAO_Impl_DeleteMpinCallable implements Callable<Unit> {
  public final String email;

  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_DeleteMpinCallable(MpinDAO_Impl dao, String email) {
    this.dao = dao;
    this.email = email;
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteMpin.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; placeholder indexes are 1-based, so 1 is the single ?
    // in the WHERE clause.
    _stmt.bindString(_argIndex, email);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteMpin.release(_stmt);
    }
  }
}
