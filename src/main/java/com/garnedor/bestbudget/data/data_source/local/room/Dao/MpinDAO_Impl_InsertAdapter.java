/*
 * Binds an MpinEntity into a parameterised insert that Room reuses; if the new row clashes with an
 * existing key, SQLite's OR REPLACE deletes the old row and inserts this one.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

class MpinDAO_Impl_InsertAdapter extends EntityInsertionAdapter<MpinEntity> {
  public MpinDAO_Impl_InsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `MpinEntity` (`email`,`mPin`,`iv`,`isPinAuthEnabled`,`isFingerPrintAuthEnabled`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, MpinEntity entity) {
    // Indexes 1 to 5 follow the column order in createQuery, so changing one order requires
    // changing the other.
    statement.bindString(1, entity.getEmail());
    statement.bindString(2, entity.getMPin());
    statement.bindString(3, entity.getIv());
    final int _tmp;
    // Flags are stored as integers: true binds 1, false binds 0.
    _tmp = entity.isPinAuthEnabled() ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isFingerPrintAuthEnabled() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
  }
}
