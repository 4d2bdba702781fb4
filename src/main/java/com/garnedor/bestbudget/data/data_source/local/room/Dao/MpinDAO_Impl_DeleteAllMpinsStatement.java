/*
 * Supplies the delete-all SQL that Room compiles once and hands out on each acquire; it has no
 * placeholders, so callers bind nothing.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MpinDAO_Impl_DeleteAllMpinsStatement extends SharedSQLiteStatement {
  public MpinDAO_Impl_DeleteAllMpinsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM MpinEntity";
    return _query;
  }
}
