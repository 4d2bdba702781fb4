/*
 * Holds the SQL for deleting by email; its one ? is filled by the caller after each acquire,
 * because the compiled statement is reused across calls.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MpinDAO_Impl_DeleteMpinStatement extends SharedSQLiteStatement {
  public MpinDAO_Impl_DeleteMpinStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM MpinEntity WHERE email = ?";
    return _query;
  }
}
